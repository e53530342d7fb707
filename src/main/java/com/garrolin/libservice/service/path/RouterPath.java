/*
 * Central registry of route strings that screens and fragments are registered under and navigated
 * to, grouped by first path segment: /service, /home, /msg, /user, /read, /community and /wife.
 * The activities in this module use these values both in @Route annotations and when building
 * navigation requests, so a screen's registration and every caller share one string.
 */
package com.garrolin.libservice.service.path;

public interface RouterPath {

    /**
     * Paths under /service belong to this module; bindPhonePath and changePhonePath are registered
     * by the two phone activities, and changePhonePath's screen navigates to bindPhonePath after a
     * successful bind.
     */
    String webPath = "/service/web";

    String loginPath = "/service/login";

    String loginFastPath = "/service/login_fast";

    String loginQqPath = "/service/login_qq";

    String bindPhonePath = "/service/bind_phone";

    String changePhonePath = "/service/change_phone";

    String phoneCodePath = "/service/phone_code";

    String welcomePath = "/service/welcome";



    /**
     * Paths under /home; those containing /fragment/ name fragments rather than activities, while
     * the rest name screens.
     */
    String homePath = "/home/home";

    String recFragmentPath = "/home/fragment/rec";

    String libraryFragmentPath = "/home/fragment/library";

    String libraryChildFragmentPath = "/home/fragment/libraryChild";

    String bonusFragmentPath = "/home/fragment/bonus";

    String sortFragmentPath = "/home/fragment/sort";

    String searchPath = "/home/search";

    String typePath = "/home/type";

    String rankPath = "/home/rank";

    String repoPath = "/home/repo";

    String morePath = "/home/more";



    /**
     * Message paths all share the /msg first segment.
     */
    String msgHomePath = "/msg/home";

    String msgLikePath = "/msg/like";

    String msgCcPath = "/msg/cc";

    String msgCommentPath = "/msg/comment";

    String msgActionPath = "/msg/action";
    String msgYyPath = "/msg/yy";



    /**
     * User paths; the sub-edit paths nest under /user/edit, and mine and shelf sit under
     * /user/fragment.
     */
    String mineFragmentPath = "/user/fragment/mine";

    String infoPath = "/user/info";

    String editPath = "/user/edit";

    String editSignPath = "/user/edit/sign";

    String editNamePath = "/user/edit/name";

    String editFramePath = "/user/edit/frame";

    String chargePath = "/user/charge";

    String accountPath = "/user/account";

    String orderPath = "/user/order";

    String consumePath = "/user/consume";

    String consumeDetailPath = "/user/consume/detail";

    String couponPath = "/user/coupon";

    String historyPath = "/user/history";

    String shelfRemovePath = "/user/shelf_remove";

    String shelfFragmentPath = "/user/fragment/shelf";

    String settingsPath = "/user/settings";

    String suggestPath = "/user/suggest";

    String aboutPath = "/user/about";



    /**
     * Reading paths; readEndPath and the fans paths extend their parent path with an extra
     * segment.
     */
    String readPath = "/read/read";

    String readEndPath = "/read/read/end";

    String chaptersPath = "/read/chapters";

    String novelPath = "/read/novel";

    String novelFansPath = "/read/novel/fans";

    String novelFansFragmentPath = "/read/novel/fans_fragment";

    String purchasePath = "/read/purchase";



    /**
     * Community paths, with follow, tag and user sub-pages each sharing a common prefix.
     */
    String communityFragmentPath = "/community/fragment/community";

    String communityChildFragmentPath = "/community/fragment/community_child";

    String blogTagPath = "/community/blog/tag";

    String blogBookPath = "/community/blog/book";

    String publishPath = "/community/publish";

    String blogDetailPath = "/community/blog/detail";

    String tagDetailPath = "/community/tag/detail";

    String communityFansPath = "/community/fans";
    String followPath = "/community/follow";
    String followUserPath = "/community/follow/user";
    String followCirclePath = "/community/follow/circle";

    String tagNovelPath = "/community/tag/novel";
    String tagBlogPath = "/community/tag/blog";
    String tagCirclePath = "/community/tag/circle";

    String userPagePath = "/community/user/page";
    String userNovelPath = "/community/user/novel";
    String userShellPath = "/community/user/shell";
    String userBlogPath = "/community/user/blog";
    String userMedalPath = "/community/user/medal";

    /**
     * Sole entry in the /wife group.
     */
    String wifeHomePath = "/wife/home";
}

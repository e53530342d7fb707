/*
 * Drives the community screens end to end under Robolectric. Each test opens a screen through its
 * ARouter path and lets its presenter call StubServer. It then waits with Screens.await until the
 * adapter's data reaches an expected size, and checks rows, clicks or later presenter calls. The
 * @Before step resets the server and stores token-10002, and some tests switch to token-10001 to
 * act as user 10001. Fragments are hosted by show, activities come from Screens.open, and list
 * hands back the adapter's own data list, which the waits keep polling.
 */
package com.garrolin.appcommunity;

import static com.garrolin.appcommunity.Screens.await;
import static com.garrolin.appcommunity.Screens.clickChild;
import static com.garrolin.appcommunity.Screens.list;
import static com.garrolin.appcommunity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.server.entity.BlogComment;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.ui.activity.BlogDetailActivity;
import com.garrolin.appcommunity.ui.activity.CircleActivity;
import com.garrolin.appcommunity.ui.activity.CommunityFansActivity;
import com.garrolin.appcommunity.ui.activity.CommunityFollowActivity;
import com.garrolin.appcommunity.ui.activity.HomePageActivity;
import com.garrolin.appcommunity.ui.activity.MedalActivity;
import com.garrolin.appcommunity.ui.activity.TagDetailActivity;
import com.garrolin.appcommunity.ui.dialog.BlogCommentDialog;
import com.garrolin.appcommunity.ui.dialog.HomePageOptionDialog;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.ui.activity.LoginTest;
import com.garrolin.libservice.ui.dialog.CuteOptionDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * One test per community screen, each through its route, presenter and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Every test begins from the server's reset state and a stored token, and detailAs shows that
     * this token is expected to map to user 10002.
     */
    @Before
    public void login() throws Exception {
        StubServer.reset();
        UserPrefs.getInstance().setToken("token-10002");
    }

    /**
     * Hosts the fragment in a freshly set-up FragmentActivity; commitNow attaches it
     * synchronously, so getView is non-null on return and its lists can be read at once.
     */
    private static Fragment show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Searches under root when it is given, otherwise in the activity. A pager with no adapter yet
     * counts as 0 pages, so await keeps polling instead of failing on null.
     */
    private static int pages(android.app.Activity activity, View root, int pagerId) {
        ViewPager pager = root == null ? activity.findViewById(pagerId) : root.findViewById(pagerId);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void communityTabShowsAPageForEachChannel() throws Exception {
        Fragment tab = show((Fragment) ARouter.getInstance().build("/community/fragment/community").navigation());
        // Three pages are expected once the channel data has arrived; until then the count stays 0
        // or lower and the wait goes on.
        await(() -> pages(null, tab.getView(), R.id.vp_community) == 3);
    }

    @Test
    public void channelPageListsTopPostsFirst() throws Exception {
        Fragment child = show((Fragment) ARouter.getInstance().build("/community/fragment/community_child")
                .withInt("channel", 1).navigation());
        List<Blog> posts = list(child.getView(), R.id.rvList);
        await(() -> posts.size() == 3);
        // The test expects post 2 at index 0, the top post the test's name refers to, even though
        // post 1 also belongs to the channel.
        assertEquals(2, posts.get(0).getPostId());
    }

    @Test
    public void postDetailShowsCommentsExpandsRepliesAndLikes() throws Exception {
        BlogDetailActivity detail = open(ARouter.getInstance().build("/community/blog/detail").withInt("postId", 1));
        List<BlogComment> comments = list(detail, R.id.rv_list);
        await(() -> comments.size() == 3);
        // Post 1 opens with three comments, and the third one still has one reply held back
        // (getRestNum is 1).
        assertEquals(1, comments.get(2).getRestNum());
        // clickChild calls the child-click listener directly with a bare view carrying tv_expand's
        // id, so the expand handler runs without a laid-out row. The one held-back reply arrives
        // as row four, reply id 4.
        clickChild(detail, R.id.rv_list, 2, R.id.tv_expand);
        await(() -> comments.size() == 4);
        assertEquals(4, comments.get(3).getReplyId());
        TextView like = detail.findViewById(R.id.tv_like);
        // Calling the activity's onClick directly sends the like without a real tap. The shown
        // count must become 3 once the server answers.
        detail.onClick(like);
        await(() -> "3".equals(like.getText().toString()));
        // The second argument is the post id, as the 99 case and the picture test show. The new
        // comment is expected at index 0, which raises the rows from four to five.
        detail.getPresenter().submitComment("同感", 1, "", null, 0);
        await(() -> comments.size() == 5);
        assertEquals("同感", comments.get(0).getReplyContent());
        // a comment the server refuses, here on a post that is gone, is told to the user
        detail.getPresenter().submitComment("同感", 99, "", null, 0);
        // Post 99 makes the server refuse the comment, and the test waits for the refusal text to
        // appear as the latest toast.
        await(() -> "帖子已删除".equals(LoginTest.toast()));
    }

    /** Opens a post's detail once the mine tab has stored the signed-in user, as it does from the app's start. */
    private static BlogDetailActivity detailAs(String userId) throws Exception {
        // Showing the mine fragment makes the app load the signed-in user. The wait needs the
        // user, the third-party info and a matching community id, so it ends only once the user
        // behind the current token is stored, not a different one.
        show((Fragment) ARouter.getInstance().build("/user/fragment/mine").navigation());
        await(() -> UserInfoManager.getInstance().getUser() != null && UserInfoManager.getInstance().getThirdInfo() != null
                && userId.equals(UserInfoManager.getInstance().getCmUserId2()));
        return open(ARouter.getInstance().build("/community/blog/detail").withInt("postId", 1));
    }

    @Test
    public void aLv2UserCommentsFromThePostDetailScreen() throws Exception {
        BlogDetailActivity detail = detailAs("10002");
        List<BlogComment> comments = list(detail, R.id.rv_list);
        await(() -> comments.size() == 3);
        // As user 10002 the comment button opens the input dialog, and idling the main looper lets
        // the dialog show before it is looked up.
        detail.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog's decor view holds both et_content and tv_send, so the text is typed
        // and sent inside the same window.
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) input.findViewById(R.id.et_content)).setText("写得真好");
        input.findViewById(R.id.tv_send).performClick();
        // A sent comment lands at index 0, so three rows become four with this text on top.
        await(() -> comments.size() == 4 && "写得真好".equals(comments.get(0).getReplyContent()));
    }

    @Test
    public void aLv1UserGetsTheLv2DialogAndSendsNothing() throws Exception {
        // The token is switched before detailAs, whose wait then holds out for user 10001 instead
        // of 10002.
        UserPrefs.getInstance().setToken("token-10001");
        BlogDetailActivity detail = detailAs("10001");
        List<BlogComment> comments = list(detail, R.id.rv_list);
        await(() -> comments.size() == 3);
        detail.findViewById(R.id.tv_comment).performClick();
        // No looper idle is needed here: the gate dialog is already the latest one right after the
        // click.
        View gate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(gate, CuteOptionDialog.class));
        // The gate shows the option dialog and not the comment input, so a level-1 user has no
        // field to type into.
        assertFalse(shows(gate, BlogCommentDialog.class));
    }

    @Test
    public void aPictureCommentCarriesItsUploadedImage() throws Exception {
        BlogDetailActivity detail = open(ARouter.getInstance().build("/community/blog/detail").withInt("postId", 2));
        List<BlogComment> comments = list(detail, R.id.rv_list);
        await(() -> comments.size() == 1);
        // Writes a real 4×4 PNG into the cache directory so that the upload item points at a file
        // that exists.
        File png = new File(detail.getCacheDir(), "c.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadItem picture = new UploadItem(png.getPath(), 0);
        // file_path holds the picture's uploaded address, and the new comment's first URL must
        // echo it back.
        picture.setFile_path("http://127.0.0.1/groups/c.png");
        // The comment has empty text and carries only the picture, posted to post 2, which starts
        // with one comment and so ends with two.
        detail.getPresenter().submitComment("", 2, "", picture, 0);
        await(() -> comments.size() == 2);
        assertEquals("http://127.0.0.1/groups/c.png", comments.get(0).getUrls().get(0).getFileUrl());
    }

    @Test
    public void tagDetailShowsTheTagWithBookAndPostTabs() throws Exception {
        TagDetailActivity tag = open(ARouter.getInstance().build("/community/tag/detail").withString("tagId", "1"));
        await(() -> pages(tag, null, R.id.viewPager) == 2);
        TextView name = tag.findViewById(R.id.tv_tag_name);
        // The tag name must match this exact text, including the space before "#" and the space
        // after the name.
        assertEquals(" #推理 ", name.getText().toString());
    }

    @Test
    public void circleShowsTheBookCircleAndFollowsIt() throws Exception {
        CircleActivity circle = open(ARouter.getInstance().build("/community/tag/circle").withString("novel_id", "1"));
        List<Blog> posts = list(circle, R.id.rv_list);
        await(() -> posts.size() == 1);
        TextView follow = circle.findViewById(R.id.follow_button);
        // Before following, the button shows the unfollowed label. followCircle("1") through the
        // presenter must switch it to the followed label once the server answers.
        assertEquals("+ 关注", follow.getText().toString());
        circle.getPresenter().followCircle("1");
        await(() -> "已关注".equals(follow.getText().toString()));
    }

    @Test
    public void fansListsFollowersAndFollowsBack() throws Exception {
        // The fans list of user 10001 is read while signed in as 10001.
        UserPrefs.getInstance().setToken("token-10001");
        CommunityFansActivity fans = open(ARouter.getInstance().build("/community/fans").withInt("user_id", 10001));
        List<UserPage> users = list(fans, R.id.rv_list);
        await(() -> users.size() == 1);
        assertTrue(users.get(0).isFans());
        // The follow click goes through the child-click listener with view_follow's id. The wait
        // then polls the row-0 object until isFollow turns true.
        clickChild(fans, R.id.rv_list, 0, R.id.view_follow);
        await(() -> users.get(0).isFollow());
    }

    @Test
    public void homePageShowsTheUserWithShelfAndPostTabs() throws Exception {
        HomePageActivity page = open(ARouter.getInstance().build("/community/user/page").withString("user_id", "10001"));
        await(() -> pages(page, null, R.id.viewPager) == 2);
        TextView fans = page.findViewById(R.id.tv_fans);
        // User 10001 has one follower, the same single fan that the fans test lists.
        assertEquals("1 粉丝", fans.getText().toString());
    }

    @Test
    public void medalWallListsOwnedMedalsFirst() throws Exception {
        // With count 2, rows 0 and 1 are expected to be owned and row 2 not. The checks on rows 1
        // and 2 pin the boundary between owned and unowned medals.
        MedalActivity medals = open(ARouter.getInstance().build("/community/user/medal").withInt("user_id", 10002).withInt("count", 2));
        List<MedalInfo> list = list(medals, R.id.rv_list);
        await(() -> list.size() == 3);
        assertTrue(list.get(1).isGet());
        assertTrue(!list.get(2).isGet());
    }

    /**
     * Shows the fragment, then waits for exactly size rows and returns the list. await fails with
     * "timed out" if the count never equals size, including when more rows arrive.
     */
    private static <T> List<T> fragmentList(Fragment fragment, int listId, int size) throws Exception {
        List<T> list = list(show(fragment).getView(), listId);
        await(() -> list.size() == size);
        return list;
    }

    @Test
    public void followPageShowsFollowedUsersAndCircles() throws Exception {
        CommunityFollowActivity follow = open(ARouter.getInstance().build("/community/follow").withInt("user_id", 10002));
        // No wait is used here: the follow page is expected to have both tabs as soon as setup
        // returns.
        assertEquals(2, pages(follow, null, R.id.viewPager));
        // The user and circle tabs are checked as separate fragments built from their own routes,
        // not through the pager.
        List<UserPage> users = fragmentList((Fragment) ARouter.getInstance().build("/community/follow/user")
                .withInt("user_id", 10002).navigation(), R.id.rv_list, 1);
        assertEquals(10001, users.get(0).getCmUserId());
        List<TagCircle> circles = fragmentList((Fragment) ARouter.getInstance().build("/community/follow/circle")
                .withInt("user_id", 10002).navigation(), R.id.rv_list, 1);
        assertEquals("江湖", circles.get(0).getCircleName());
    }

    @Test
    public void homePageTabsListTheShelfPostsAndAnAuthorsWorks() throws Exception {
        // These routes use different argument keys (userId, authorId) and list ids (rvList,
        // rv_list). The expected sizes are 2 shelf books, 2 posts and 1 work.
        List<NovelFrame> shelf = fragmentList((Fragment) ARouter.getInstance().build("/community/user/shell")
                .withInt("userId", 10001).navigation(), R.id.rvList, 2);
        List<Blog> posts = fragmentList((Fragment) ARouter.getInstance().build("/community/user/blog")
                .withInt("userId", 10002).navigation(), R.id.rv_list, 2);
        List<NovelFrame> works = fragmentList((Fragment) ARouter.getInstance().build("/community/user/novel")
                .withString("authorId", "501").navigation(), R.id.rv_list, 1);
        assertEquals("雾港来信", works.get(0).getBookName());
    }

    @Test
    public void tagTabsListTheTagsBooksAndPosts() throws Exception {
        // Tag 2 has two books and one post, and that post is post 3.
        List<NovelFrame> books = fragmentList((Fragment) ARouter.getInstance().build("/community/tag/novel")
                .withString("tagId", "2").navigation(), R.id.rvList, 2);
        List<Blog> posts = fragmentList((Fragment) ARouter.getInstance().build("/community/tag/blog")
                .withString("tagId", "2").navigation(), R.id.rvList, 1);
        assertEquals(3, posts.get(0).getPostId());
    }

    /**
     * Depth-first search through the view tree: it returns true on the first view of the type and
     * false once every branch is exhausted.
     */
    private static boolean shows(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                if (shows(((ViewGroup) view).getChildAt(k), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homePageOptionLeadsToTheReportDialog() throws Exception {
        HomePageActivity page = open(ARouter.getInstance().build("/community/user/page").withString("user_id", "10001"));
        // The option button opens a dialog whose tree contains HomePageOptionDialog.
        page.onClick(page.findViewById(R.id.iv_option));
        View option = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(option, HomePageOptionDialog.class));
        option.findViewById(R.id.tv_report).performClick();
        // The report dialog is awaited because it may show only after the main looper runs. The
        // latest dialog is read again on each poll.
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ReportDialog.class));
    }
}

/*
 * Reports analytics events through Umeng's MobclickAgent.onEventObject; most methods fill a fresh
 * HashMap of string keys and send it under a fixed event id with the application context from
 * BaseApplication. The three reading reports also read the page-turn label from getPageTuring and
 * the text size from ReadSettingManager at call time, so they reflect settings when the event
 * fires. Button events carry fixed page labels plus a book name or id, and several share one event
 * id, differing only in map values.
 */
package com.dalratix.rdxs.reading.utils;

import com.dalratix.rdxs.reading.manager.ReadSettingManager;
import com.dalratix.rdxs.server.entiity.library.Channel;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.libbase.common.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class UmUtil {




    /**
     * end goes out unchanged as rate_of_progress; timming is in milliseconds.
     */
    public static void readEnd(int chapter_id, String chapter_name, String buy_way, String content_id, String content_name, String end,long timming) {

        Map<String,Object> map = new HashMap<>();

//        chapter_id：章节id，类型：Int
//        chapter_name：章节名称，类型：String
//        buy_way：购买方式，类型：String
//        page_turning：翻页方式，类型：String （无、上下翻页、左右滑动、上下滑动、仿真翻页）
//        font_size：字号
//        content_id：书籍id，类型：String
//        content_name：书籍名称，类型：String
//        rate_of_progress：阅读进度，类型：String
//        reading_duration：阅读时长，单位秒
        map.put("chapter_id", chapter_id);
        map.put("chapter_name", chapter_name);
        map.put("buy_way", buy_way);
        // Page-turn label and font size are read at send time, not passed in.
        map.put("page_turning", getPageTuring());
        map.put("font_size", ReadSettingManager.getInstance().getTextSize());
        map.put("content_id", content_id);
        map.put("content_name", content_name);
        map.put("rate_of_progress", end);
        // Long division truncates: 125900 ms is sent as 125 seconds.
        map.put("reading_duration", timming/1000);

        // The event id is readNovelQuit, not the method name.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readNovelQuit", map);

    }
    /**
     * Same fields as readEnd without progress or duration, sent as readChapterBegin.
     */
    public static void readChapterStart(int chapter_id, String chapter_name, String buy_way, String content_id, String content_name){

        Map<String,Object> map = new HashMap<>();
//        chapter_id：章节id，类型：Int
//        chapter_name：章节名称，类型：String
//        buy_way：购买方式，类型：String
//        page_turning：翻页方式，类型：String （无、上下翻页、左右滑动、上下滑动、仿真翻页）
//        font_size：字号
//        content_id：书籍id，类型：String
//        content_name：书籍名称，类型：String
        map.put("chapter_id", chapter_id);
        map.put("chapter_name", chapter_name);
        map.put("buy_way", buy_way);
        map.put("page_turning", getPageTuring());
        map.put("font_size", ReadSettingManager.getInstance().getTextSize());
        map.put("content_id", content_id);
        map.put("content_name", content_name);

        MobclickAgent.onEventObject(BaseApplication.getContext(), "readChapterBegin", map);

    }
    /**
     * Adds chapter_word_number to the readChapterStart fields and converts timing from
     * milliseconds.
     */
    public static void readChapterEnd(int chapter_id,String chapter_name,int chapter_word_number,String buy_way,String content_id,String content_name,long timing){
//        chapter_id：章节id，类型：Int
//        chapter_name：章节名称，类型：String
//        chapter_word_number：章节字数，类型：Int
//        buy_way：购买方式，类型：String
//        page_turning：翻页方式，类型：String （无、上下翻页、左右滑动、上下滑动、仿真翻页）
//        font_size：字号
//        content_id：书籍id，类型：String
//        content_name：书籍名称，类型：String
//        reading_duration：阅读时长，单位秒
        Map<String,Object> map = new HashMap<>();
        map.put("chapter_id", chapter_id);
        map.put("chapter_name", chapter_name);
        map.put("chapter_word_number", chapter_word_number);
        map.put("buy_way", buy_way);
        map.put("page_turning", getPageTuring());
        map.put("font_size", ReadSettingManager.getInstance().getTextSize());
        map.put("content_id", content_id);
        map.put("content_name", content_name);
        // A chapter read for under a second reports 0, since 999 / 1000 = 0 in integer math.
        map.put("reading_duration", timing/1000);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readChapterEnd", map);


    }

    public static void batchPurchase(String bookName){

        Map<String,Object> map = new HashMap<>();
        map.put("name", "阅读器页");
        map.put("title", bookName);
        map.put("content", "批量下载");


        MobclickAgent.onEventObject(BaseApplication.getContext(), "BatchDownloadButton", map);
    }

    /**
     * Sends the same event id and content value as batchPurchase; only the name value, the
     * single-chapter popup label instead of the reader page label, tells the two apart.
     */
    public static void singlePurchase(String bookName){
        Map<String,Object> map = new HashMap<>();
        map.put("name", "单章购买弹窗");
        map.put("title", bookName);
        map.put("content", "批量下载");

        MobclickAgent.onEventObject(BaseApplication.getContext(), "BatchDownloadButton", map);

    }

    public static void onLibraryClick(String sign_channel, String menuName, String banner, String channelPosition) {
    }

    /**
     * title holds the book id rather than the name, content_id prefixes the id with a fixed label,
     * and isSeconds selects the 10-second variant of the add-to-shelf text.
     */
    public static void addBookShelf(String id, String name,boolean isSeconds){

        Map map = new HashMap();
        map.put("name", "阅读器页");
        map.put("title",id);
        map.put("content_id", "书籍id:"+id);
        map.put("content_name", name);
        map.put("content",isSeconds?"10s加入书架":"加入书架");

        MobclickAgent.onEventObject(BaseApplication.getContext(), "AddBookCaseButton", map);

    }


    public static void viewSegment(){
        Map map = new HashMap();
        map.put("name", "阅读器");
        map.put("title", "阅读器");
        map.put("content", "查看段评");

        MobclickAgent.onEventObject(BaseApplication.getContext(), "CheckThePeriodReviewButton", map);


    }
    /**
     * Scroll mode wins: when isScrollMode is true the vertical-slide label is returned whatever
     * getPageMode says. Otherwise COVER, SIMULATION and VERTICAL map to their labels, and any
     * other mode gets the "none" label.
     */
    public static String getPageTuring(){
        if (ReadSettingManager.getInstance().isScrollMode())return "上下滑动";
        switch (ReadSettingManager.getInstance().getPageMode()) {
            case COVER:
                return "左右滑动";
            case SIMULATION:
                return "仿真翻页";
            case VERTICAL:
                return "上下翻页";

            default:
                return"无";
        }

    }

    public static void goSearchFromShell(){

        // Shares the SearchIconButton id with goSearchFromLibrary; the shelf label in name and
        // title is what separates them.
        Map map = new HashMap();
        map.put("name", "书架");
        map.put("title", "书架");
        map.put("content", "搜索图标");

        MobclickAgent.onEventObject(BaseApplication.getContext(), "SearchIconButton", map);

    }  public static void goSearchFromLibrary(){

        // Same event id as goSearchFromShell; the bookstore label in name and title marks this
        // source.
        Map map = new HashMap();
        map.put("name", "书城");
        map.put("title", "书城");
        map.put("content", "搜索图标");

        MobclickAgent.onEventObject(BaseApplication.getContext(), "SearchIconButton", map);

    }

    public static void goCharge(){

        // Fixed payload for the top-up button on the profile page, with no arguments.
        Map map = new HashMap();
        map.put("name", "我的页");
        map.put("title", "我的页");
        map.put("content", "充值");

        MobclickAgent.onEventObject(BaseApplication.getContext(), "TopupButton", map);

    }

    /**
     * channel must be non-null, since its id and name are read directly.
     */
    public static void libraryCount(String bookcity_name, Channel channel) {

//        bookcity_name：书城名称，类型：String
//        channel_id：频道id
//        channel_name：频道名称

        Map<String,Object> map = new HashMap<>();
        map.put("bookcity_name", bookcity_name);
        map.put("channel_id", channel.getChannelId());
        map.put("channel_name", channel.getChannelName());
        MobclickAgent.onEventObject(BaseApplication.getContext(), "channelScan", map);

    }
}

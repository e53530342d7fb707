/*
 * Sends analytics events through MobclickAgent. Each static method copies its arguments into a new
 * HashMap under fixed keys and submits it with the application context and a fixed event id. No
 * state is kept between calls. Most values go in as given, and null arguments are stored as null
 * map values.
 */
package com.garrolin.libservice.track;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.garrolin.libbase.base.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class UmengEventTracker {
    
    public static final String UM_TAG = "UmUtils";

    // 阅读开始
    public static void onReadNovelStart(String chapterId, String chapterName, String isFree, String pageTurning, String isBuy, 
                                        String pageStyle, String fontSize, String bookId, String bookName) {
        // All four reading methods use these nine keys; bookId and bookName go under content_id
        // and content_name, the same keys the shelf and auto-subscribe events use.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("chapter_id", chapterId);
        map.put("chapter_name", chapterName);
        map.put("is_free", isFree);
        map.put("page_turning", pageTurning);
        map.put("is_buy", isBuy);
        map.put("page_style", pageStyle);
        map.put("font_size", fontSize);
        map.put("content_id", bookId);
        map.put("content_name", bookName);
        // Differs from onReadChapterStart only in this event id.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readNovelStart", map);
    }

    // 阅读完成
    public static void onReadNovelFinish(String chapterId, String chapterName, String isFree, String pageTurning, String isBuy,
                                         String pageStyle, String fontSize, String bookId, String bookName, int readingDuration) {
        // The finish variants take the same nine arguments as the start ones, plus
        // readingDuration.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("chapter_id", chapterId);
        map.put("chapter_name", chapterName);
        map.put("is_free", isFree);
        map.put("page_turning", pageTurning);
        map.put("is_buy", isBuy);
        map.put("page_style", pageStyle);
        map.put("font_size", fontSize);                                                             
        map.put("content_id", bookId);
        map.put("content_name", bookName);
        // Boxed to an Integer, making it the only non-string value in the reading events.
        map.put("reading_duration", readingDuration);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readNovelFinish" , map );
    }

    // 章节阅读开始
    public static void onReadChapterStart(String chapterId, String chapterName, String isFree, String pageTurning, String isBuy,
                                          String pageStyle, String fontSize, String bookId, String bookName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("chapter_id", chapterId);
        map.put("chapter_name", chapterName);
        map.put("is_free", isFree);
        map.put("page_turning", pageTurning);
        map.put("is_buy", isBuy);
        map.put("page_style", pageStyle);
        map.put("font_size", fontSize);
        map.put("content_id", bookId);
        map.put("content_name", bookName);
        // Only the event id separates this from the novel-level start event.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readChapterStart", map);
    }

    // 章节阅读完成
    public static void onReadChapterFinish(String chapterId, String chapterName, String isFree, String pageTurning, String isBuy,
                                           String pageStyle, String fontSize, String bookId, String bookName, int readingDuration) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("chapter_id", chapterId);
        map.put("chapter_name", chapterName);
        map.put("is_free", isFree);
        map.put("page_turning", pageTurning);
        map.put("is_buy", isBuy);
        map.put("page_style", pageStyle);
        map.put("font_size", fontSize);                                                             
        map.put("content_id", bookId);
        map.put("content_name", bookName);
        map.put("reading_duration", readingDuration);
        // Same keys as onReadNovelFinish; only the event id differs.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "readChapterFinish" , map );
    }

    /**
     * 页面统计
     * @param pageFirst 一级页面
     */
    public static void onPageCount(String pageFirst) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_first", pageFirst);                                                             
        // Shares the pageCount id with onPageCountWithSecond, so events from the two differ only
        // in whether page_second is present.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "pageCount" , map );
    }

    public static void onPageCountWithSecond(String pageFirst, String pageSecond) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_first", pageFirst);
        map.put("page_second", pageSecond);
        // Even a null pageSecond still adds the page_second key.
        MobclickAgent.onEventObject(BaseApplication.getContext(), "pageCount" , map );
    }

    /**
     * 频道统计：书城的页面与频道
     */
    public static void trackChannel(String page, String channelName) {
        // page goes to page_first and channelName to page_second, so channel views are recorded as
        // pageCount events with a second level.
        onPageCountWithSecond(page, channelName);
    }

    /**
     * 加入书架
     * @param pageName 加入小说所在的页面
     * @param caseCondition 书籍是否在书架
     * @param novelId 小说编号
     * @param novelName 小说名
     */
    public static void onAddShelf(String pageName, String caseCondition, String novelId, String novelName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_name", pageName);
        map.put("case_condition", caseCondition);
        // novelId and novelName use the content_id and content_name keys shared with the reading
        // events.
        map.put("content_id", novelId);
        map.put("content_name", novelName);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "addShelf" , map );
    }

    /**
     * 查看小说详情
     * @param contentId 小说id
     * @param content 详情内容
     * @param sourcePage 页面入口
     * @param sourcePageTitle 页面入口标题，为空时不上报
     * @param serialStatus 连载状态
     */
    public static void onViewNovelDetail(String contentId, String content, String sourcePage, String sourcePageTitle, String isBookshelf, String serialStatus) {
        // content, isBookshelf and serialStatus are strings passed through as the caller gives
        // them.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("content_id", contentId);
        map.put("content", content);
        map.put("source_page", sourcePage);
        map.put("is_bookshelf", isBookshelf);
        map.put("serial_status", serialStatus);
        // Only this parameter is dropped when null or empty; the others are stored even when null.
        if (!TextUtils.isEmpty(sourcePageTitle)) {
            map.put("source_page_title", sourcePageTitle);
        }
        MobclickAgent.onEventObject(BaseApplication.getContext(), "viewNovelDetail" , map );
    }

    /**
     * 自动订阅
     * @param isOpen 是否开启自动订阅
     */
    public static void onAutoSubscribe(String contentId, String contentName, String isOpen) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("content_id", contentId);
        map.put("content_name", contentName);
        // isOpen is sent as the caller's string, not converted from a boolean.
        map.put("is_open", isOpen);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "autoSubscribe" , map );
    }

    /**
     * 充值
     * @param chargePrice 充值面额
     * @param isAlipay 是否支付宝支付，否则为微信
     * @param isSuccess 支付状态（成功，失败）
     */
    public static void onChargeClick(String chargePrice, boolean isAlipay, boolean isSuccess) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("charge_price", chargePrice);
        // The two booleans become fixed Chinese labels, so the event carries text rather than true
        // or false; chargePrice is sent unchanged.
        map.put("charge_pay", isAlipay ? "支付宝" : "微信");
        map.put("charge_state", isSuccess ? "成功" : "失败");
        MobclickAgent.onEventObject(BaseApplication.getContext(), "chargeClick" , map );
    }

    /**
     * 开屏页消失
     */
    public static void onSplashEnd(String endWay) {
        Map<String, Object> m = new HashMap<String, Object>();
        // One key, end_way, holding the caller's text as given.
        m.put("end_way", endWay);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "splashEnd" , m );
    }

    /**
     * 动作弹窗
     * @param actionName 弹窗名称
     * @param click 点击项
     */
    public static void onActionPop(String actionName, String click) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action_name", actionName);
        // The clicked item's label goes under click, beside the popup name.
        map.put("click", click);
        MobclickAgent.onEventObject(BaseApplication.getContext(), "actionPop" , map );
    }

}

package com.garrolin.appread.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.util.text.TextFormatUtils;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.List;

public class NovelDetail {

    private int authorId;
    private String authorName;
    private String authorNotes;
    private String authorPhoto;
    private int bookId;
    private String bookName;
    private int chapterCount;
    private int firstChapterId;
    private int firstClassify;
    private String firstClassifyName;
    private String imgUrl;
    /**
     * isAutoSub and isRack keep raw string codes; isAuto and isShelf treat them as true only for
     * "1", while the raw getters return them unchanged.
     */
    private String isAutoSub;
    private String isRack;
    private int latestChapterId;
    private String latestChapterName;
    private String latestUpdateTime;
    private String notes;
    private int pvCount;
    private double pvTop;
    private int rewardAmount;
    private int ticketDayCount;
    private int ticketMonthCount;
    private String topStr;
    private int totalMonthCount;
    private int wordCount;
    private String blurryImgUrl;
    private String copyrightName;
    /**
     * endState feeds both isEnd and getStatus, which test the same "1" code, so the two always
     * agree for any given value.
     */
    private String endState;
    private String copyrightNotes;
    private String copyright;
    private int bladeCount;
    /**
     * tagList is stored and returned as given with no copy, so edits through the getter or to the
     * list passed to setTagList show up here; it stays null until set.
     */
    private List<TagItem> tagList;

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorNotes() {
        return authorNotes;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public int getBladeCount() {
        return bladeCount;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCopyrightName() {
        return copyrightName;
    }

    public String getCopyrightNotes() {
        return copyrightNotes;
    }

    public String getEndState() {
        return endState;
    }

    public int getFirstChapterId() {
        return firstChapterId;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsAutoSub() {
        return isAutoSub;
    }

    public String getIsRack() {
        return isRack;
    }

    public int getLatestChapterId() {
        return latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public String getNotes() {
        // When notes holds text, every plain space is replaced by the result of
        // TextFormatUtils.toFullWidthIndent(" "); null or empty notes come back as they are, which
        // also keeps replace from being called on null. The field itself is never changed, so each
        // call recomputes from the raw value; for example "a b" becomes "a", then that result,
        // then "b".
        return !TextUtils.isEmpty(notes) ? notes.replace(" ", TextFormatUtils.toFullWidthIndent(" ")) : notes;
    }

    public int getPvCount() {
        return pvCount;
    }

    public double getPvTop() {
        return pvTop;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getStatus() {
        // Returns "完本" (finished) when endState is "1" and "连载" (ongoing) for anything else, so
        // null or an unknown code shows as ongoing.
        return TextUtils.equals("1", endState) ? "完本" : "连载";
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public int getTicketDayCount() {
        return ticketDayCount;
    }

    public int getTicketMonthCount() {
        return ticketMonthCount;
    }

    public String getTopStr() {
        return topStr;
    }

    public int getTotalMonthCount() {
        return totalMonthCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    public boolean isAuto() {
        // Only the exact string "1" gives true; "0", null or "true" all give false.
        return TextUtils.equals(isAutoSub, "1");
    }

    public boolean isEnd() {
        return TextUtils.equals("1", endState);
    }

    public boolean isLocal() {
        return !TextUtils.equals(copyright, "4");
    }

    public boolean isOriginal() {
        return TextUtils.equals("1", copyright);
    }

    public boolean isShelf() {
        // setIsRack stores whatever string it gets, so passing "true" instead of "1" leaves
        // isShelf false.
        return TextUtils.equals("1", isRack);
    }

    /**
     * Setters store values without checks, so counts may be negative and strings null, and the
     * derived readers see whatever was last set.
     */
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorNotes(String authorNotes) {
        this.authorNotes = authorNotes;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public void setBladeCount(int bladeCount) {
        this.bladeCount = bladeCount;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightName(String copyrightName) {
        this.copyrightName = copyrightName;
    }

    public void setCopyrightNotes(String copyrightNotes) {
        this.copyrightNotes = copyrightNotes;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstChapterId(int firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAutoSub(String isAutoSub) {
        this.isAutoSub = isAutoSub;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public void setLatestChapterId(int latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public void setPvTop(double pvTop) {
        this.pvTop = pvTop;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    public void setTicketDayCount(int ticketDayCount) {
        this.ticketDayCount = ticketDayCount;
    }

    public void setTicketMonthCount(int ticketMonthCount) {
        this.ticketMonthCount = ticketMonthCount;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public void setTotalMonthCount(int totalMonthCount) {
        this.totalMonthCount = totalMonthCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}

/*
 * Carries one chapter, or a volume header, with its text, illustrations (NovelDraw) and author
 * notes (AuthorWord) attached as lists. Payment state is kept as the string flags isFee and isBuy,
 * and isPay, isSubscribe, isLock and isFree all derive from them by comparing with "1". The only
 * constructor sets volumeId, title and isVolume; every other field starts at its default and is
 * filled through setters.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 章节内容
 */
public class Chapter implements Serializable {
    // 书籍id
    private int thirdBookId;
    // 章节id
    private int thirdChapterId;
    // 卷id
    private int volumeId;
    // 卷号
    private int volumeSortNum;
    // 章节标题
    private String chapterName;
    // 章节内容
    private String content;
    // 是否付费（"1"为付费）
    private String isFee;
    // 是否已买
    private String isBuy;
    // 插画列表
    private List<NovelDraw> imgList;
    // 章节价格
    private String price;
    // 版权信息
    private String copyright;
    // 是否为卷
    private boolean isVolume;
    // 标题
    private String title;
    // 章节顺序
    private int sortNum;
    // 章节字数
    private int wordCount;
    private int chapterId;
    // 感言列表
    private List<AuthorWord> wordList;

    /**
     * All other fields stay at their defaults, so the lists and strings are null and the numeric
     * ids are 0 until their setters are called.
     */
    public Chapter(int volumeId, String title, boolean isVolume) {
        this.volumeId = volumeId;
        this.title = title;
        this.isVolume = isVolume;
    }

    /**
     * Inverts isFee into a string flag: isFee "1" gives "0", while null, "0" or any other value
     * gives "1".
     */
    public String isFree() {
        return TextUtils.equals(isFee, "1") ? "0" : "1";
    }

    public boolean isPay() {
        return TextUtils.equals(isFee, "1");
    }

    /**
     * True only when isBuy is exactly "1"; null counts as not bought.
     */
    public boolean isSubscribe() {
        return TextUtils.equals(isBuy, "1");
    }

    /**
     * Locked means paid but not bought: isFee "1" with isBuy "0" or null gives true, isFee "1"
     * with isBuy "1" gives false, and a chapter whose isFee is not "1" is never locked.
     */
    public boolean isLock(){
        return !isSubscribe() && isPay();
    }

    public int getThirdBookId() {
        return thirdBookId;
    }

    public int getThirdChapterId() {
        return thirdChapterId;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public int getVolumeSortNum() {
        return volumeSortNum;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getContent() {
        return content;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public List<NovelDraw> getImgList() {
        return imgList;
    }

    public String getPrice() {
        return price;
    }

    public String getCopyright() {
        return copyright;
    }

    public boolean isVolume() {
        return isVolume;
    }

    public String getTitle() {
        return title;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getChapterId() {
        return chapterId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this chapter; it is
     * null until setWordList is called.
     */
    public List<AuthorWord> getWordList() {
        return wordList;
    }

    public void setThirdBookId(int thirdBookId) {
        this.thirdBookId = thirdBookId;
    }

    public void setThirdChapterId(int thirdChapterId) {
        this.thirdChapterId = thirdChapterId;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public void setVolumeSortNum(int volumeSortNum) {
        this.volumeSortNum = volumeSortNum;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setImgList(List<NovelDraw> imgList) {
        this.imgList = imgList;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setVolume(boolean volume) {
        isVolume = volume;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setWordList(List<AuthorWord> wordList) {
        this.wordList = wordList;
    }
}

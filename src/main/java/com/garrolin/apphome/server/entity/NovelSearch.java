package com.garrolin.apphome.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.util.text.TextFormatUtils;

public class NovelSearch {
    private int authorId;
    private String authorName;
    private String bookId;
    private String bookName;
    private int chapterCount;
    private String endState;
    /**
     * firstClassify is an int while secondClassify is a String, so the two classify levels can't
     * be compared or swapped without converting one of them.
     */
    private int firstClassify;
    private String firstClassifyName;
    private String imgUrl;
    private String isVip;
    private String keySearchWord;
    private String notes;
    /**
     * Held as a String here, whereas NovelRec holds score as an int.
     */
    private String score;
    private String secondClassify;
    private String secondClassifyName;
    private int wordCount;
    /**
     * Defaults to false and changes only through setBookShelfHave.
     */
    private boolean bookShelfHave;
    /**
     * Has no accessor; isOriginal is its only reader.
     */
    private String copyright;
    private String blurryImgUrl;

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getKeySearchWord() {
        return keySearchWord;
    }

    public void setKeySearchWord(String keySearchWord) {
        this.keySearchWord = keySearchWord;
    }

    /**
     * Never returns null: null or "" gives "", and other text is normalized on each call while the
     * field keeps the raw value.
     */
    public String getNotes() {
        if (TextUtils.isEmpty(notes)) {
            return "";
        }
        return TextFormatUtils.trimAndNormalize(notes);
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public boolean isBookShelfHave() {
        return bookShelfHave;
    }

    public void setBookShelfHave(boolean bookShelfHave) {
        this.bookShelfHave = bookShelfHave;
    }

    public boolean isOriginal() {
        return TextUtils.equals(copyright, "1");
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    /**
     * Only endState "1" gives 完本 (completed); null or any other value gives 连载 (ongoing).
     */
    public String getStatus() {
        if (TextUtils.equals("1", endState)) {
            return "完本";
        }
        return "连载";
    }
}

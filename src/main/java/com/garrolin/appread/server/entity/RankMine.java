/*
 * Plain data holder for one ranked entry tied to a book, with user identity, rank position, fan
 * value, display strings and several level code and name pairs. Every field has a matching getter
 * and setter, and no logic runs between them, so the object holds exactly what was last set.
 */
package com.garrolin.appread.server.entity;

public class RankMine {

    private int bookId;
    private String bookName;
    private int cmUserId;
    private int fansId;
    /**
     * Each level comes as a separate code field and name field (fans, reader, vip); nothing keeps
     * a code and its name in step when only one of their setters is called.
     */
    private String fansLevelCode;
    private String fansLevelName;
    /**
     * fansValue and rank are ints that read 0 until set, so this class alone cannot tell an unset
     * rank from an explicit 0.
     */
    private int fansValue;
    /**
     * frame and imgUrl are strings passed through untouched; no format or null check is applied.
     */
    private String frame;
    private String imgUrl;
    private String nickName;
    private int rank;
    private String readerLevelCode;
    private String readerLevelName;
    /**
     * sex is kept as a raw string and is not interpreted anywhere in this class.
     */
    private String sex;
    private String vipLevelCode;
    private String vipLevelName;


    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public int getFansId() {
        return fansId;
    }

    public String getFansLevelCode() {
        return fansLevelCode;
    }

    public String getFansLevelName() {
        return fansLevelName;
    }

    public int getFansValue() {
        return fansValue;
    }

    public String getFrame() {
        return frame;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRank() {
        return rank;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public String getSex() {
        return sex;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    /**
     * Setters assign directly with no validation or notification; callers see a change only when
     * they next call the matching getter.
     */
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setFansId(int fansId) {
        this.fansId = fansId;
    }

    public void setFansLevelCode(String fansLevelCode) {
        this.fansLevelCode = fansLevelCode;
    }

    public void setFansLevelName(String fansLevelName) {
        this.fansLevelName = fansLevelName;
    }

    public void setFansValue(int fansValue) {
        this.fansValue = fansValue;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }
}

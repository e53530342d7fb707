/*
 * Carries the parameters for a navigation jump as sixteen nullable strings that can be passed
 * between Android components inside a Parcel. The Parcel constructor and writeToParcel handle the
 * fields in one identical order, and CREATOR is what the framework calls to rebuild an instance on
 * the receiving side. Because the only constructor is protected and takes a Parcel, instances come
 * from parcelled data and are then adjusted with the setters. isAuthor turns the author flag
 * string into a boolean.
 */
package com.garrolin.libservice.server.entity.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @Description 跳转参数
 */
public class JumpParams implements Parcelable {

    private String bookId;//书籍id
    private String classifyId;//分类id
    private String wordInterval;
    private String endState;//完结状态
    private String isFee; //付费
    private String rankType;//排行类型
    private String rankCode;//排行单位code
    private String countType;//排行期限代码
    private String channelId;//频道id
    private String channelName;//频道名称
    private String noticeType;//消息中心子类id
    private String cmUserId;
    private String tagId;
    private String postId;
    private String isAuthor;
    private String authorId;

    /**
     * Reads each field with readString in exactly the order writeToParcel writes them. The Parcel
     * stores no field names, so adding, removing or reordering a read without the matching write
     * shifts every later value into the wrong field. A null written on the other side is read back
     * as null.
     */
    protected JumpParams(Parcel in) {
        bookId = in.readString();
        classifyId = in.readString();
        wordInterval = in.readString();
        endState = in.readString();
        isFee = in.readString();
        rankType = in.readString();
        rankCode = in.readString();
        countType = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        noticeType = in.readString();
        cmUserId=in.readString();
        tagId=in.readString();
        postId=in.readString();
        isAuthor=in.readString();
        // authorId is last here and in writeToParcel, so a new field can be appended after it on
        // both sides without disturbing the earlier positions.
        authorId=in.readString();
    }

    public String getAuthorId() {
        return authorId;
    }

    /**
     * Framework entry point for unparcelling: createFromParcel delegates to the protected
     * constructor, and newArray allocates an array of the requested length with every slot null.
     */
    public static final Creator<JumpParams> CREATOR = new Creator<JumpParams>() {
        @Override
        public JumpParams createFromParcel(Parcel in) {
            return new JumpParams(in);
        }

        @Override
        public JumpParams[] newArray(int size) {
            return new JumpParams[size];
        }
    };

    public String getBookId() {
        return bookId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getWordInterval() {
        return wordInterval;
    }

    public String getEndState() {
        return endState;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getRankType() {
        return rankType;
    }

    public String getRankCode() {
        return rankCode;
    }

    public String getCountType() {
        return countType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getPostId() {
        return postId;
    }

    public boolean isAuthor() {
        // Only the exact string "1" counts. TextUtils.equals accepts null, so an unset flag gives
        // false instead of throwing, and values such as "0", " 1" or "true" also give false.
        return TextUtils.equals(isAuthor,"1");
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setWordInterval(String wordInterval) {
        this.wordInterval = wordInterval;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the sixteen strings in the same order the Parcel constructor reads them; the
        // flags argument is not consulted.
        dest.writeString(bookId);
        dest.writeString(classifyId);
        dest.writeString(wordInterval);
        dest.writeString(endState);
        dest.writeString(isFee);
        dest.writeString(rankType);
        dest.writeString(rankCode);
        dest.writeString(countType);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(noticeType);
        dest.writeString(cmUserId);
        dest.writeString(tagId);
        dest.writeString(postId);
        dest.writeString(isAuthor);
        dest.writeString(authorId);
    }
}

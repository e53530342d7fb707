/*
 * A community post as parsed from the server. Most fields are read-only. The like state is held as
 * a "1"/"0" string with a separate count, and addThumb, removeThumb, addShare and setReplyNum
 * change them locally so the UI can update without a reload.
 */
package com.garrolin.libservice.server.entity.community;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.List;

/**
 * 帖子
 */
public class Blog {
    private int postId;
    private int cmUserId;
    private String nickName;
    private String userImgUrl;
    private String frame;
    /**
     * Read only through fromAuthor.
     */
    private String userRole;
    private String postContent;
    private String createTime;
    private int bookId;
    private String bookName;
    private List<TagItem> tagList;
    private List<BlogUrl> urls;
    /**
     * Held as a string: "1" means liked, anything else means not liked.
     */
    private String isThumb;
    private int thumbNum;
    private int shareNum;
    private int replyNum;

    public int getPostId() {
        return postId;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getFrame() {
        return frame;
    }

    /**
     * 作者发的帖子
     */
    public boolean fromAuthor() {
        // True only when userRole is exactly "2".
        return TextUtils.equals(userRole, "2");
    }

    public String getPostContent() {
        return postContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public List<TagItem> getTagList() {
        return tagList;
    }

    public List<BlogUrl> getUrls() {
        return urls;
    }

    public boolean isThumb() {
        return TextUtils.equals(isThumb, "1");
    }

    public boolean isLike() {
        // Another name for isThumb; both read the same field.
        return isThumb();
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void addShare() {
        // Changes only the local count.
        shareNum++;
    }

    /**
     * Sets the flag and bumps the count without checking the current state. Callers should use it
     * only when isThumb() is false.
     */
    public void addThumb() {
        isThumb = "1";
        thumbNum++;
    }

    /**
     * Counterpart of addThumb. Callers should use it only when isThumb() is true, so that the
     * count stays in step.
     */
    public void removeThumb() {
        isThumb = "0";
        thumbNum--;
    }
}

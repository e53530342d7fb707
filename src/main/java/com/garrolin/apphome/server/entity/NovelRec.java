package com.garrolin.apphome.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.util.text.TextFormatUtils;

public class NovelRec {
    private int authorId;
    private String authorName;
    private String classifyName;
    /**
     * A string flag, not a boolean; getStatus treats only "1" as finished.
     */
    private String endState;
    private int contentId;
    private String contentName;
    /**
     * Has no getter or setter of its own; isOriginal is its only reader.
     */
    private String copyright;
    private String blurryImgUrl;
    private String imgUrl;
    private String imgAlt;
    /**
     * isFee, isJump and isRack are kept as raw strings and returned unchanged; no method here
     * interprets them.
     */
    private String isFee;
    private String isJump;
    private String isRack;
    private String jumpParam;
    private int resourceId;
    private String resourceParam;
    private String resourceType;
    private int score;
    private String showTag;
    private int wordCount;
    private String connUrl;
    private String connType;
    private String notes;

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

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }


    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgAlt() {
        return imgAlt;
    }

    public void setImgAlt(String imgAlt) {
        this.imgAlt = imgAlt;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public String getIsJump() {
        return isJump;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public String getIsRack() {
        return isRack;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceParam() {
        return resourceParam;
    }

    public void setResourceParam(String resourceParam) {
        this.resourceParam = resourceParam;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getShowTag() {
        return showTag;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public String getConnType() {
        return connType;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    /**
     * Null or "" gives "". Any other text is returned after TextFormatUtils.trimAndNormalize, and
     * the stored field itself is left untouched, so setNotes followed by getNotes may not give
     * back the same string.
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

    /**
     * endState "1" gives 完本 (completed). Every other value, including null, gives 连载 (ongoing), so
     * a missing or unknown state is shown as ongoing.
     */
    public String getStatus() {
        if (TextUtils.equals("1", endState)) {
            return "完本";
        }
        return "连载";
    }
}

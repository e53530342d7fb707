package com.garrolin.appuser.server.request;

/**
 * Carries the profile fields for an update: avatar image URL, nickname, notes, background, frame
 * id and sex. All of them are held as text and set once in the constructor. The class adds no
 * defaults, so any field the caller passes as null stays null.
 */
public class UpdateUserRequest {
    private String imgUrl;
    private String nickName;
    private String notes;
    private String background;
    private String frameId;
    private String sex;

    public UpdateUserRequest(String imgUrl, String nickName, String notes, String background, String frameId, String sex) {
        this.imgUrl = imgUrl;
        this.nickName = nickName;
        this.notes = notes;
        this.background = background;
        this.frameId = frameId;
        this.sex = sex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotes() {
        return notes;
    }

    public String getBackground() {
        return background;
    }

    public String getFrameId() {
        return frameId;
    }

    public String getSex() {
        return sex;
    }
}

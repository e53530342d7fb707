/*
 * A jump target made of four strings that can be sent between Android components as a Parcelable.
 * canJump reads the flag, and the other three fields are passed through untouched for the caller
 * to act on. The parcel constructor and writeToParcel must use the same field order.
 */
package com.garrolin.libservice.server.entity.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @Description 通知跳转
 */
public class PopJump implements Parcelable {
    private String isJump;
    private String connType;
    private String jumpParam;
    private String connUrl;

    /**
     * A no-argument constructor for deserialization and for building an instance with the setters.
     */
    public PopJump() {
    }

    /**
     * The read order is isJump, connType, jumpParam, connUrl, matching writeToParcel. Reordering
     * only one side would silently move values into the wrong fields.
     */
    protected PopJump(Parcel in) {
        isJump = in.readString();
        connType = in.readString();
        jumpParam = in.readString();
        connUrl = in.readString();
    }

    /**
     * Android requires a static CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<PopJump> CREATOR = new Creator<PopJump>() {
        @Override
        public PopJump createFromParcel(Parcel in) {
            return new PopJump(in);
        }

        @Override
        public PopJump[] newArray(int size) {
            return new PopJump[size];
        }
    };

    /**
     * True only for exactly "1"; null, "0" or any other value gives false. TextUtils.equals also
     * accepts null without throwing.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public String getIsJump() {
        return isJump;
    }

    public String getConnType() {
        return connType;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    /**
     * 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isJump);
        dest.writeString(connType);
        dest.writeString(jumpParam);
        dest.writeString(connUrl);
    }
}

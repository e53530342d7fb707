/*
 * Holds a pop-up ad record with display, ordering, jump and audit fields, and moves it between
 * Android components as a Parcel. The protected Parcel constructor and writeToParcel walk the
 * twenty-six fields in one matching order, using readInt/writeInt for the five int fields and
 * readString/writeString for the rest. CREATOR wraps that constructor for the framework. canJump
 * and canPop reduce "1"-coded string flags to booleans that callers can test before acting on the
 * record, and toString renders every field as one readable string.
 */
package com.garrolin.libservice.server.entity.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PopAd implements Parcelable {

    /**
     * The five int fields default to 0 when never set, while unset string fields stay null and are
     * written to the Parcel as null.
     */
    private int popId;
    private String popName;
    private String pageType;
    /**
     * isJump, isPop and promptFrequency are the only strings this class interprets, each compared
     * against "1" by canJump or canPop; the other flag-like strings, such as enableStatus and
     * isDelete, are only stored and passed through.
     */
    private String isJump;
    private String connType;
    /**
     * Kept as a plain string; nothing in this class parses it.
     */
    private String jumpParam;
    private String imgUrl;
    private String startDate;
    private String endDate;
    private int levelId;
    private String levelName;
    private String remark;
    private int sortNum;
    private String weskit;
    private String ownPort;
    private String enableStatus;
    private String isPop;
    private String isDelete;
    private int createUserId;
    private String createBy;
    private String createTime;
    private int updateUserId;
    private String updateBy;
    private String updateTime;
    private String connUrl;
    private String promptFrequency;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with readInt at the int
     * positions. A Parcel carries no field names or types, so reading a string where an int was
     * written, or changing the order on one side only, misaligns every value after that point.
     */
    protected PopAd(Parcel in) {
        popId = in.readInt();
        popName = in.readString();
        pageType = in.readString();
        isJump = in.readString();
        connType = in.readString();
        jumpParam = in.readString();
        imgUrl = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // levelId is the second int, between endDate and levelName; it must stay an int read at
        // this position to match writeInt(levelId) in writeToParcel.
        levelId = in.readInt();
        levelName = in.readString();
        remark = in.readString();
        sortNum = in.readInt();
        weskit = in.readString();
        ownPort = in.readString();
        enableStatus = in.readString();
        isPop = in.readString();
        isDelete = in.readString();
        // createUserId and updateUserId are ints placed between string fields, so each read type
        // must match its write type one for one.
        createUserId = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        updateUserId = in.readInt();
        updateBy = in.readString();
        updateTime = in.readString();
        connUrl = in.readString();
        promptFrequency = in.readString();
    }

    /**
     * Used by the framework to unparcel: createFromParcel delegates to the protected constructor,
     * and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<PopAd> CREATOR = new Creator<PopAd>() {
        @Override
        public PopAd createFromParcel(Parcel in) {
            return new PopAd(in);
        }

        @Override
        public PopAd[] newArray(int size) {
            return new PopAd[size];
        }
    };

    public boolean canJump() {
        // True only when isJump is exactly "1"; null, "0" or any other text gives false, and
        // TextUtils.equals accepts null without throwing.
        return TextUtils.equals(isJump,"1");
    }

    public boolean canPop() {
        // True when either flag is exactly "1". For example, isPop "0" with promptFrequency "1"
        // gives true, while isPop null with promptFrequency "2" gives false. The reversed argument
        // order in the second call does not change the result, because TextUtils.equals compares
        // symmetrically.
        return TextUtils.equals(isPop,"1")||TextUtils.equals("1",promptFrequency);
    }

    public int getPopId() {
        return popId;
    }

    public String getPopName() {
        return popName;
    }

    public String getPageType() {
        return pageType;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getWeskit() {
        return weskit;
    }

    public String getOwnPort() {
        return ownPort;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getIsPop() {
        return isPop;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getPromptFrequency() {
        return promptFrequency;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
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

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setWeskit(String weskit) {
        this.weskit = weskit;
    }

    public void setOwnPort(String ownPort) {
        this.ownPort = ownPort;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setIsPop(String isPop) {
        this.isPop = isPop;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setPromptFrequency(String promptFrequency) {
        this.promptFrequency = promptFrequency;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes and leaves ints bare. A null string prints as
        // 'null', because string concatenation renders null as the word null.
        return "PopAd{" +
                "popId=" + popId +
                ", popName='" + popName + '\'' +
                ", pageType='" + pageType + '\'' +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", levelId=" + levelId +
                ", levelName='" + levelName + '\'' +
                ", remark='" + remark + '\'' +
                ", sortNum=" + sortNum +
                ", weskit='" + weskit + '\'' +
                ", ownPort='" + ownPort + '\'' +
                ", enableStatus='" + enableStatus + '\'' +
                ", isPop='" + isPop + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", createUserId=" + createUserId +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateUserId=" + updateUserId +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", promptFrequency='" + promptFrequency + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written and no file descriptors are
        // included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order and with the same int or string calls that the
        // Parcel constructor reads; the flags argument is not consulted.
        dest.writeInt(popId);
        dest.writeString(popName);
        dest.writeString(pageType);
        dest.writeString(isJump);
        dest.writeString(connType);
        dest.writeString(jumpParam);
        dest.writeString(imgUrl);
        dest.writeString(startDate);
        dest.writeString(endDate);
        // levelId and sortNum are written as ints at the positions where the constructor calls
        // readInt, so their types must match on both sides.
        dest.writeInt(levelId);
        dest.writeString(levelName);
        dest.writeString(remark);
        dest.writeInt(sortNum);
        dest.writeString(weskit);
        dest.writeString(ownPort);
        dest.writeString(enableStatus);
        dest.writeString(isPop);
        dest.writeString(isDelete);
        dest.writeInt(createUserId);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeInt(updateUserId);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        dest.writeString(connUrl);
        // promptFrequency is written last, so a new field appended after it here and after the
        // matching read leaves every earlier position unchanged.
        dest.writeString(promptFrequency);
    }
}

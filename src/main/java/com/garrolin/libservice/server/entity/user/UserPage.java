/*
 * Holds a profile as seen by another user and turns its coded string fields into display text and
 * booleans. Flags such as isAtt, isFans, userRole, userStatus and sex are stored as strings and
 * compared through TextUtils.equals against fixed codes, so null or unknown codes fall to the
 * false or default branch. getFollowStr combines isFans() and isFollow() into a label, and
 * getSexString maps the sex code, while the raw getters still return the stored codes.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class UserPage {
    private String sex;
    private String roleId;
    /**
     * Counters such as fansNum, medalNum and attNum are ints that read 0 until set.
     */
    private int fansNum;
    private String oid;
    private String imgUrl;
    private int medalNum;
    private String vipLevelCode;
    private int loginUserId;
    /**
     * Read by isFans(), where only "1" counts as true.
     */
    private String isFans;
    private String readerLevelName;
    private String notes;
    private String vipLevelName;
    private String nickName;
    private String readerLevelCode;
    private int cmUserId;
    private String isLockRack;
    private int attNum;
    /**
     * Read by isFollow(), where only "1" counts as following.
     */
    private String isAtt;
    private String lastMedal;
    private String userStatus;
    /**
     * Role code checked by isAuthor, isOfficial and isOperate against "2", "3" and "4". Each
     * compares one exact value, so at most one can be true, and any other code, such as "1" or
     * null, makes all three false.
     */
    private String userRole;
    private String frame;
    private String background;
    /**
     * Stored alongside isAtt, but isFollow and getFollowStr read only isAtt and never this field.
     */
    private String attStatus;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public String getVipLevelCode() {
        return vipLevelCode;
    }

    public void setVipLevelCode(String vipLevelCode) {
        this.vipLevelCode = vipLevelCode;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getIsFans() {
        return isFans;
    }

    public void setIsFans(String isFans) {
        this.isFans = isFans;
    }

    public String getReaderLevelName() {
        return readerLevelName;
    }

    public void setReaderLevelName(String readerLevelName) {
        this.readerLevelName = readerLevelName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReaderLevelCode() {
        return readerLevelCode;
    }

    public void setReaderLevelCode(String readerLevelCode) {
        this.readerLevelCode = readerLevelCode;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public String getIsLockRack() {
        return isLockRack;
    }

    public void setIsLockRack(String isLockRack) {
        this.isLockRack = isLockRack;
    }

    public int getAttNum() {
        return attNum;
    }

    public void setAttNum(int attNum) {
        this.attNum = attNum;
    }

    public String getIsAtt() {
        return isAtt;
    }

    public void setIsAtt(String isAtt) {
        this.isAtt = isAtt;
    }

    public String getLastMedal() {
        return lastMedal;
    }

    public void setLastMedal(String lastMedal) {
        this.lastMedal = lastMedal;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }


    /**
     * Chooses the label from two flags. Both set gives "互相关注" (mutual follow), only isFollow gives
     * "已关注" (followed), and the other two cases give "关注" (follow). For example, isFans="1" and
     * isAtt="0" falls to the inner else and returns "关注".
     */
    public String getFollowStr() {
        if (isFans() ) {
            if (isFollow()) {
                return "互相关注";
            } else {
                return "关注";
            }
        } else {
            if (isFollow()) {
                return "已关注";
            } else {
                return "关注";
            }
        }
    }

    /**
     * Maps "1" to "男" (male) and "2" to "女" (female). Any other value, including null or "0",
     * returns "保密" (undisclosed).
     */
    public String getSexString(){
        if(TextUtils.equals(sex,"1")){
            return "男";
        }else if(TextUtils.equals(sex,"2")){
            return "女";
        }else{
            return "保密";
        }
    }

    public boolean isAuthor(){
        return TextUtils.equals(userRole,"2");
    }

    public boolean isOfficial(){
        return TextUtils.equals(userRole,"3");
    }

    public boolean isOperate(){
        return TextUtils.equals(userRole,"4");
    }

    /**
     * True only when userStatus is exactly "2", so other statuses and null read as not banned.
     */
    public boolean isBan(){
        return TextUtils.equals(userStatus,"2");
    }

    /**
     * The literal comes first, but the check behaves like the others: a null isAtt gives false,
     * not an exception.
     */
    public boolean isFollow(){
        return TextUtils.equals("1",isAtt);
    }

    public boolean isFans(){
        return TextUtils.equals(isFans,"1");
    }


}

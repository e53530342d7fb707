/*
 * Reads and writes user data in Hawk under three keys: account, third-party info and user profile.
 * Each getter queries Hawk on every call and keeps no copy in memory, so a save is seen by the
 * next read. isReader, hasPhone and isCurrentUser return false when the stored object they need is
 * missing.
 */
package com.garrolin.libservice.helper.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.libservice.server.entity.user.ThirdInfo;
import com.garrolin.libservice.server.entity.user.User;
import com.garrolin.libservice.server.entity.user.UserAccount;

public class UserInfoManager {

    public static final String USER_ACCOUNT_KEY = "userAccount";
    public static final String USER_THIRD_KEY = "userThird";
    public static final String USER_INFO_KEY = "userInfo";

    private volatile static UserInfoManager instance;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 读者等级是否达到Lv2
     */
    public boolean isReader() {
        if (getUser() == null) {
            return false;
        }
        String level = getUser().getReaderLevelCode();
        boolean isReader = false;
        if (!TextUtils.isEmpty(level)) {
            try {
                // Example: level code "3" gives true and "1" false; a non-numeric code such as
                // "Lv2" throws, is caught, and leaves false.
                isReader = Integer.parseInt(level) >= 2;
            } catch (Exception e) {

            }
        }
        return isReader;
    }

    /**
     * 账户信息
     */
    public UserAccount getUserAccount() {
        return Hawk.get(USER_ACCOUNT_KEY, null);
    }

    /**
     * 用户的oid
     */
    public String getOid2() {
        // Null when no user is stored.
        String userId = null;
        if (null != getUser()) {
            userId = getUser().getOid();
        }
        return userId;
    }

    /**
     * 第三方用户信息
     */
    public ThirdInfo getThirdInfo() {
        return Hawk.get(USER_THIRD_KEY);
    }

    /**
     * 用户信息
     */
    public User getUser() {
        return Hawk.get(USER_INFO_KEY, null);
    }

    /**
     * Null when no user is stored; JumpManager's medal jump then fails in parseInt and skips
     * navigation.
     */
    public String getCmUserId2() {
        String userId = null;
        if (null != getUser()) {
            userId = getUser().getCmUserId();
        }
        return userId;
    }



    /**
     * 是否有手机号
     */
    public boolean hasPhone() {
        // A phone counts only when ThirdInfo is stored and its phone is non-empty.
        if (getThirdInfo() == null) {
            return false;
        }
        return !TextUtils.isEmpty(getThirdInfo().getPhone());
    }

    /**
     * 是否当前用户
     */
    public boolean isCurrentUser(String cmUserId) {
        if (getUser() == null) {
            return false;
        }
        // Compares cmUserId with the stored user's oid through TextUtils.equals, so a null
        // argument matches only a null oid.
        return TextUtils.equals(cmUserId, getUser().getOid());
    }

    /**
     * 保存账户信息
     */
    public void saveUserAccount(UserAccount userAccount) {
        // Overwrites the stored account; the same holds for the two save methods below.
        Hawk.put(USER_ACCOUNT_KEY, userAccount);
    }

    /**
     * 保存第三方用户信息
     */
    public void saveThirdInfo(ThirdInfo thirdInfo) {
        Hawk.put(USER_THIRD_KEY, thirdInfo);
    }

    /**
     * 保存用户信息
     */
    public void saveUser(User user) {
        Hawk.put(USER_INFO_KEY, user);
    }
}

/*
 * Lazily created singleton that stores the current user and account in Hawk under fixed keys. It
 * reads them back on each call, so every getter returns the latest saved value rather than a
 * cached field.
 */
package com.garrolin.libservice.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.libservice.server.entity.Account;
import com.garrolin.libservice.server.entity.User;

public class UserManager {
    public static final String USER_ACCOUNT = "userAccount";
    public static final String USER_INFO = "userInfo";
    private volatile static UserManager sInstance;

    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null)
                    sInstance = new UserManager();
            }
        }
        return sInstance;
    }

    public void setUser(User user) {
        Hawk.put(USER_INFO, user);
    }

    public User getUser() {
        return Hawk.get(USER_INFO);
    }

    public void setAccount(Account account) {
        Hawk.put(USER_ACCOUNT, account);
    }

    public Account getAccount() {
        return Hawk.get(USER_ACCOUNT);
    }

    public String getUserId() {
        if (getUser() != null) {
            // getUser is called again here, so the id comes from a second Hawk lookup.
            return getUser().getCmUserId();
        }
        return null;
    }

    public boolean isSelf(String oid) {
        if (getUser() == null)
            return false;
        // TextUtils.equals treats two nulls as equal, so a null oid matches a stored user whose
        // oid is also null.
        return TextUtils.equals(oid, getUser().getOid());
    }
}

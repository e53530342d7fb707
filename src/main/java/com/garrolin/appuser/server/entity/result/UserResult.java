/*
 * Bundles an Action, a banner string and a User into one mutable holder. Each field is set and
 * read on its own through accessors, and none is checked for null on assignment.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.libservice.server.entity.user.Action;
import com.garrolin.libservice.server.entity.user.User;

public class UserResult {
    private Action action;
    private String banner;
    private User cmUser;

    public Action getAction() {
        return action;
    }

    public String getBanner() {
        return banner;
    }

    public User getCmUser() {
        return cmUser;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCmUser(User cmUser) {
        this.cmUser = cmUser;
    }
}

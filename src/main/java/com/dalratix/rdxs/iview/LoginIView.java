/*
 * Declares one callback receiving a ServerResult wrapping UserResult, and a parameterless partner.
 */
package com.dalratix.rdxs.iview;

import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface LoginIView extends BaseView {
    void LoginWecatReturn(ServerResult<UserResult> data);
    void LoginWecatOnerrowReturn();
}

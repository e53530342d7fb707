/*
 * Callback pair for a login request: success delivers the user wrapped in ServerResult, and
 * failure carries no details.
 */
package com.garrolin.libservice.iview;

import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface OneKeyLoginIView extends BaseView {
    /**
     * 一键登录成功
     */
    void LoginWecatReturn(ServerResult<UserResult> result);

    /**
     * 一键登录失败
     *
     */
    void LoginWecatOnerrowReturn();

}

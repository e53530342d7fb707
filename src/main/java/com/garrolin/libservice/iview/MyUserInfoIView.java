/*
 * Callback contract for a view that receives user info wrapped in ServerResult and refreshed
 * account data as GetAccountByUserBean. Each load has a success method taking the result and a
 * failure method taking nothing.
 */
package com.garrolin.libservice.iview;

import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.libservice.service.bean.GetAccountByUserBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface MyUserInfoIView extends BaseView {

    /**
     * 用户信息加载成功
     */
    void userInfoReturn(ServerResult<UserResult> contentResult);

    /**
     * 用户信息加载失败
     *
     */
    void userInfoOnerrowReturn();


    /**
     * 刷新获取最新的用户账户信息成功
     */
    void GetAccountByUserReturn(GetAccountByUserBean result);

    /**
     * 刷新获取最新的用户账户信息失败
     *
     */
    void GetAccountByUserOnerrowReturn();
}

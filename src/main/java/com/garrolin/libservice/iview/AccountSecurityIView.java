package com.garrolin.libservice.iview;

import com.garrolin.libservice.service.bean.UserOtherAccountBean;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 配置账号安全接口
 */
public interface AccountSecurityIView extends BaseView {

    /**
     * 其他账号列表加载成功
     */
    void UserOtherAccountReturn(UserOtherAccountBean result);

    /**
     * 其他账号列表加载失败
     *
     */
    void UserOtherAccountOnerrowReturn();
    /**
     * 绑定微信成功
     */
    void BindWecatReturn(RbSuccessBean result);

}

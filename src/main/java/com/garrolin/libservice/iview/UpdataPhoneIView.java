package com.garrolin.libservice.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 修改手机号接口
 */
public interface UpdataPhoneIView extends BaseView {

    /**
     * 需要验证码   成功 调用验证码的接口
     */
    void wechatGetSmsSendReturn(int result);

    /**
     * 需要验证码   失败
     */

    void wechatGetSmsSendOerrow(String msg);

    /**
     * 提交绑定手机
     */
    void BindPhoneReturn(RbSuccessBean result);


}

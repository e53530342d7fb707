package com.garrolin.libservice.iview;

import com.garrolin.rb.libbase.bean.SucessBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 忘记密码接口
 */
public interface ForgetIView extends BaseView {

    /**
     * 需要开启倒计时
     *
     * @param time 倒计时秒数
     */
    boolean countingDown(int time);

    /**
     * 倒计时结束
     */
    boolean countEnd(String error);

    /**
     * 提交成功
     */
    void ForgetPswdReturn(SucessBean result);
}

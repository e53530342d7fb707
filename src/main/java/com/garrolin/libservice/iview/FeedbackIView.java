/*
 * Callback pair for submitting feedback: success receives an RbSuccessBean, failure takes no
 * arguments.
 */
package com.garrolin.libservice.iview;

import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface FeedbackIView extends BaseView {

    /**
     * 反馈成功
     */
    void AddFeedbackInfoReturn(RbSuccessBean result);


    /**
     * 反馈失败
     *
     */
    void AddFeedbackInfoOnerrowReturn();
}

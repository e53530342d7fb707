package com.garrolin.libservice.iview;

import com.garrolin.libservice.service.bean.RechargeListBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 充值记录接口
 */
public interface RechargeHistoryIView extends BaseView {
    /**
     * 充值记录 加载
     */
    void RechargeListReturn(RechargeListBean result);

    /**
     * 充值记录 加载失败
     *
     */
      void RechargeListOnerrowReturn();
}

package com.garrolin.libservice.iview;

import com.garrolin.libservice.service.bean.ConsumeDetailsListBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 消费记录/详情 接口
 */
public interface ConsumptionHistoryDetailIView extends BaseView {
    /**
     * 消费记录/详情 加载
     */
    void ConsumeDetailsListReturn(ConsumeDetailsListBean result);

    /**
     * 消费记录/详情加载失败
     *
     */
    void ConsumeDetailsListOnerrowReturn();
}

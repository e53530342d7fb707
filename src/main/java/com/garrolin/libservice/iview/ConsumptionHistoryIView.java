package com.garrolin.libservice.iview;

import com.garrolin.libservice.service.bean.ConSumeListBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 消费记录/列表 接口
 */
public interface ConsumptionHistoryIView extends BaseView {
    /**
     * 消费记录/列表 加载
     */
    void ConsumeListReturn(ConSumeListBean result);

    /**
     * 消费记录/列表 加载失败
     *
     */
    void ConsumeListOnerrowReturn();
}

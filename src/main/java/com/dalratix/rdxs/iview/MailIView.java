/*
 * Extends BaseView with one pair: a NoticeChannelListBean result and a parameterless partner.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.NoticeChannelListBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface MailIView extends BaseView {
    void NoticeChannelListReturn(NoticeChannelListBean data);

    void NoticeChannelListOnerrowReturn();

}

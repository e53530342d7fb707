package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.ChannelGetChannelListByLevelIdBean;
import com.dalratix.rdxs.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.libbase.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * The channel and pop calls come in pairs. UpdateAutoUpdateReturn has no partner.
 */
public interface BookShopIView extends BaseView {
    void ChannelGetChannelListByLevelIdReturn(ChannelGetChannelListByLevelIdBean data);
    void ChannelGetChannelListByLevelIdOnerrowReturn();

    void GetPopByPageTypeReturn(GetPopByPageTypeBean data);
    void GetPopByPageTypeOnerrowReturn();

    /**
     * The bean type comes from the libbase package, not from com.dalratix.rdxs.service.bean like the
     * others.
     */
    void UpdateAutoUpdateReturn(UpDateAutoUpdateBean data);

}

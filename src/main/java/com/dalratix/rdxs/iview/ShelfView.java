/*
 * Callback contract for a shelf screen: its presenter hands back shelf lists, removal results,
 * reading-time data and page-type pop data, and each of these has a matching no-argument error
 * callback.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.GetPopByPageTypeBean;
import com.dalratix.rdxs.service.bean.ReadGetUserReaderTimeBean;
import com.dalratix.rdxs.service.bean.UserBookRackListBean;
import com.garrolin.rb.libbase.iview.BaseView;

import java.util.List;

public interface ShelfView extends BaseView {
    void onShelfError();

    void onShelfSucc(List<UserBookRackListBean.DataBean.BookRackListBean> data);
    void onRemoveError();

    void onRemoveSucc();
    void onReadTimeSucc(ReadGetUserReaderTimeBean.DataBean dataBean);
    void GetPopByPageTypeReturn(GetPopByPageTypeBean dataBean);
    void GetPopByPageTypeOnerrowReturn();
    void onReadTimeError();

}

/*
 * Extends BaseView with four result callbacks, each with a parameterless partner: two follow the
 * Return/OnerrowReturn naming used elsewhere, while onShelfSucc/onShelfError and
 * onReadTimeSucc/onReadTimeError use a Succ/Error pattern instead.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.AddOrDeleteBookRackBean;
import com.dalratix.rdxs.service.bean.GetPopByPageTypeBean;
import com.dalratix.rdxs.service.bean.ReadGetUserReaderTimeBean;
import com.dalratix.rdxs.service.bean.UserBookRackListBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface HomeRepairIView extends BaseView {

    void GetPopByPageTypeReturn(GetPopByPageTypeBean data);

    void GetPopByPageTypeOnerrowReturn();

    /**
     * Same signature as in BookDetailIView, ReadDetailIView and BookHistoryIView.
     */
    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean data);

    void AddOrDeleteBookRackOnerrowReturn();

    void onShelfSucc(UserBookRackListBean bookRackListBean);

    void onShelfError();


    void onReadTimeSucc(ReadGetUserReaderTimeBean readUserReaderTime);

    void onReadTimeError();

}

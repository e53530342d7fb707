/*
 * MVP contract for the message channel list. The model fetches one page of channels as an
 * Observable of ListResult. The view receives either the channel list or the error.
 */
package com.garrolin.appmsg.ui.contract;

import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MsgContract {
    interface IView extends IBaseView {
        void onChannel(List<MsgChannel> list);

        void onError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<ListResult<MsgChannel>> msgChannel(int pageIndex);
    }
}

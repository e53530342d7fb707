/*
 * Pairs a model that fetches third-party info and the community channel list as RxJava Observables
 * with a view that gets the channels or the failure.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CommunityContract {
    interface IModel extends IBaseModel {
        Observable<ThirdResult> getThirdInfo();

        /**
         * The channels arrive wrapped in a ListResult but reach the view as a plain List.
         */
        Observable<ListResult<CommunityChannel>> getChannel();
    }

    interface IView extends IBaseView {
        void onChannelResult(List<CommunityChannel> channels);

        void onChannelFailed(Throwable e);
    }
}

package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.CommunityChannel;
import com.dalratix.rdxs.community.server.entity.ThirdResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface CommunityContract {

    interface IModel extends IBaseModel {

        Observable<ServerResult<ThirdResult>> getThirdInfo();

        /**
         * Channels come as a single list call with no paging.
         */
        Observable<ServerResult<ListResult<CommunityChannel>>> getChannel();
    }

    interface IView extends IBaseView {

        void onChannelResult(List<CommunityChannel> channels);

        void onChannelFailed();
    }
}

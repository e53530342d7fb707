/*
 * Defines model calls for channels, an update check and a popup ad, each returning an RxJava
 * Observable of a ServerResult, plus the view callbacks for their results. getChannel takes its
 * ids as one String, and onChannelList receives a String channelId alongside the list. Only the
 * channel request has a failure callback, and the model's result wrappers differ from the single
 * items the view gets.
 */
package com.dalratix.rdxs.ui.contract;

import com.dalratix.rdxs.server.entiity.library.Channel;
import com.dalratix.rdxs.server.entiity.library.ChannelResult;
import com.dalratix.rdxs.server.entiity.library.UpdateInfo;
import com.dalratix.rdxs.server.entiity.library.UpdateResult;
import com.dalratix.rdxs.server.entiity.shell.PopAd;
import com.dalratix.rdxs.server.entiity.shell.PopAdResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface LibraryContract {
    interface IView extends IBaseView {
        void onChannelList(String channelId, List<Channel> result);

        void onChannelsFailed(Throwable throwable);

        void onUpdate(UpdateInfo info);

        void onPopup(PopAd popAd);
    }

    interface IModel extends IBaseModel {
        Observable<ServerResult<ChannelResult>> getChannel(String ids);

        Observable<ServerResult<UpdateResult>> getUpdate();

        Observable<ServerResult<PopAdResult>> getPop();
    }
}

/*
 * Contract for the library's channel list: the model loads a ChannelResult for a category type
 * string. The view gets the channels along with a category type string, or a Throwable on failure.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.ChannelResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface LibraryContract {
    interface IView extends IBaseView {
        void onChannelList(String CategoryType, List<Channel> channels);
        void onChannelsFailed(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<ChannelResult> getChannel(String CategoryType);
    }
}

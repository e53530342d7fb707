/*
 * Contract for one library channel: the model fetches a LibraryResult by channel id as an
 * Observable, and the view receives either a list of LibraryFrame or a Throwable.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface LibraryChildContract {
    interface IView extends IBaseView {
        void onLibraryResult(List<LibraryFrame> result);
        void onLibraryError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<LibraryResult> getChannelResult(int channelId);
    }
}

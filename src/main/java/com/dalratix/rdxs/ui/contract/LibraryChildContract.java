/*
 * Pairs a model that fetches a ServerResult of LibraryResult for one numeric channel id with a
 * view that receives a list of LibraryFrame or a failure. Because the two types differ, whatever
 * sits between them must turn the result into frames before calling onLibraryResult.
 */
package com.dalratix.rdxs.ui.contract;

import com.dalratix.rdxs.server.entiity.library.LibraryFrame;
import com.dalratix.rdxs.server.entiity.library.LibraryResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface LibraryChildContract {
    interface IView extends IBaseView {
        void onLibraryResult(List<LibraryFrame> result);

        void onLibraryError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<ServerResult<LibraryResult>> getChannelResult(int channelId);
    }
}

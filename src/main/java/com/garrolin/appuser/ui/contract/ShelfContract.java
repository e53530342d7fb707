/*
 * Declares a model that fetches shelf contents, read time and a pop-up ad as Observables, and a
 * view that receives the Shelf list, the ReadTime or the PopAd. The ad has no failure callback,
 * and a read-time failure carries no Throwable.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ShelfContract {

    interface IModel extends IBaseModel {
        Observable<ShellResult> getShell();

        Observable<ReadTime> getReadTime();

        Observable<PopAdResult> getAd();
    }

    interface IView extends IBaseView {
        void onShelf(List<Shelf> shelfs);

        void onShelfError(Throwable e);

        void onReadTime(ReadTime readTime);

        void onReadTimeError();

        void onAd(PopAd popAd);

        /**
         * One callback with a boolean status serves for both states, instead of separate start and
         * stop methods.
         */
        void onLoading(boolean status);
    }
}

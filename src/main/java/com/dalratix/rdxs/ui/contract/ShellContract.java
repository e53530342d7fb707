/*
 * Defines model calls for the shelf list, reading time and an ad, plus view callbacks for each.
 * Shelf and reading time each have success and error callbacks, but the ad has only onAdSucc. The
 * model returns PopAdResult while onAdSucc takes a single PopAd, so the caller extracts it before
 * calling the view.
 */
package com.dalratix.rdxs.ui.contract;

import com.dalratix.rdxs.server.entiity.ReadTime;
import com.dalratix.rdxs.server.entiity.Shell;
import com.dalratix.rdxs.server.entiity.ShellResult;
import com.dalratix.rdxs.server.entiity.shell.PopAd;
import com.dalratix.rdxs.server.entiity.shell.PopAdResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface ShellContract {
    interface IView extends IBaseView {
        void onShelfSucc(List<Shell> result);

        void onShelfError();

        void onLoading(boolean isLoad);

        void onReadTimeSucc(ReadTime readTime);

        void onReadTimeError();

        void onAdSucc(PopAd result);
    }

    interface IModel extends IBaseModel {
        Observable<ServerResult<ShellResult>> getShell();

        Observable<ServerResult<ReadTime>> getReadTime();

        Observable<ServerResult<PopAdResult>> getAd();
    }
}

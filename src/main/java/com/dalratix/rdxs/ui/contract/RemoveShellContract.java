/*
 * Defines a model that fetches the shelf and uploads a shelf change as an okhttp RequestBody, and
 * a view told about loading state, fetched items and removal outcome. manageShell answers with a
 * NullResult, so only success or failure reaches the view, through onRemoveSucc or onRemoveError.
 */
package com.dalratix.rdxs.ui.contract;

import com.dalratix.rdxs.server.entiity.Shell;
import com.dalratix.rdxs.server.entiity.ShellResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface RemoveShellContract {
    interface IView extends IBaseView {
        void onShelfSucc(List<Shell> result, boolean isUpdate);

        void onShelfError();

        void onLoading(boolean isLoad);

        void onRemoveSucc();

        void onRemoveError();
    }

    interface IModel extends IBaseModel {
        Observable<ServerResult<ShellResult>> getShell();

        Observable<ServerResult<NullResult>> manageShell(RequestBody file);
    }
}

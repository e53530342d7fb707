/*
 * Declares a model that fetches the shelf and sends shelf-management changes as an org.json
 * JSONArray, and a view with success and failure callbacks for both calls plus a loading toggle.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONArray;

public interface ShelfRemoveContract {

    interface IModel extends IBaseModel {
        Observable<ShellResult> getShell();

        Observable<NullResult> manageShell(JSONArray array);
    }

    interface IView extends IBaseView {

        void onShelfSucc(List<Shelf> shelfs, boolean isRefresh);

        /**
         * Both failure callbacks in this view take no argument.
         */
        void onShelfError();

        void onRemoveSucc();

        void onRemoveError();

        void onLoading(boolean status);
    }
}

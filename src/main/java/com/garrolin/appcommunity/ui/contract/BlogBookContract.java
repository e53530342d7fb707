/*
 * Pairs a model that fetches shelf or search results by page as RxJava Observables with a view
 * that gets either a list of NovelFrame items or a bare error signal.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface BlogBookContract {
    interface IModel extends IBaseModel {
        Observable<ShellListResult> getShell(int page);

        Observable<SearchListResult> search(int page, String keyword);
    }

    interface IView extends IBaseView {
        void onError();

        /**
         * The isSearch flag and the keyword let one callback carry both shelf lists and search
         * lists.
         */
        void onResult(List<NovelFrame> novels, boolean isSearch, String keyword);
    }
}

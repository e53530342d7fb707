/*
 * Declares a model that submits a SuggestRequest and emits a NullResult, and a view told of
 * success through onSuggest or of failure through the Throwable passed to onSuggestError.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.request.SuggestRequest;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface SuggestContract {

    interface IModel extends IBaseModel {
        Observable<NullResult> suggest(SuggestRequest request);
    }

    interface IView extends IBaseView {
        void onSuggest();

        void onSuggestError(Throwable e);
    }
}

package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.request.SuggestRequest;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.n;

public interface SuggestContract {

    interface IModel extends IBaseModel {
        /**
         * The whole request is one SuggestRequest object; failures reach the view as a Throwable.
         */
        n<NullResult> suggest(SuggestRequest request);
    }

    interface IView extends IBaseView {
        void onSuggest();

        void onSuggestError(Throwable e);
    }
}

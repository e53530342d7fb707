/*
 * Sends user feedback. suggest2 wraps the content and contact into a SuggestRequest and sends it
 * through the model. It reports success with onSuggest and failure with onSuggestError. The
 * one-argument constructor supplies a new SuggestModel.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.SuggestModel;
import com.garrolin.appuser.server.request.SuggestRequest;
import com.garrolin.appuser.ui.contract.SuggestContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;

public class SuggestPresenter extends BasePresenter<SuggestContract.IView, SuggestContract.IModel> {

    public SuggestPresenter(SuggestContract.IView view, SuggestContract.IModel iModel) {
        super(view, iModel);
    }

    public SuggestPresenter(SuggestContract.IView view) {
        this(view, new SuggestModel());
    }

    public void suggest2(String content, String contact) {
        // The emitted value is ignored and each emission triggers onSuggest, so a stream that
        // completes without emitting leaves the view with no callback.
        getModel().suggest(new SuggestRequest(content, contact))
                .compose(bindToLifecycle())
                .subscribe(suggest -> getView().onSuggest(), throwable -> handleError(throwable));
    }

    /**
     * Passes the error through unchanged; throws Throwable matches RxJava's consumer signature.
     */
    private void handleError(Throwable throwable) throws Throwable {
        getView().onSuggestError(throwable);
    }
}

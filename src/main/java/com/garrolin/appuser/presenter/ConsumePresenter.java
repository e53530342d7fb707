/*
 * Fetches consumption records filtered by type. It hands the list to onList or the throwable to
 * onListError through a lifecycle-bound subscription.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.ConsumeModel;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.ui.contract.ConsumeContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 消费记录接口
 */
public class ConsumePresenter extends BasePresenter<ConsumeContract.IView, ConsumeContract.IModel> {
    public ConsumePresenter(ConsumeContract.IView rootView) {
        this(rootView, new ConsumeModel());
    }

    public ConsumePresenter(ConsumeContract.IView rootView, ConsumeContract.IModel model) {
        super(rootView, model);
    }

    /**
     * type is forwarded as is. Each call issues one independent request, and the presenter caches
     * nothing between calls.
     */
    public void loadConsumes(int type) {
        getModel().getConsumes(type)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Consume>>() {
                    @Override
                    public void accept(ListResult<Consume> result) throws Throwable {
                        // A null result or null data list ends silently, with neither onList nor
                        // onListError, so the view should not wait for a callback in that case.
                        if (result != null && result.getData() != null) {
                            getView().onList(result.getData());
                        }
                    }
                }, throwable -> handleListError(throwable));
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }
}

/*
 * Loads the repo filter parameters and, separately, the book list for a chosen set of filters and
 * position, passing each result to its own view callback. Parameter failures reach onParamsError
 * and repo failures reach onRepoError. The two loads share no state.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.RepoModel;
import com.garrolin.apphome.server.entity.result.RepoParamResult;
import com.garrolin.apphome.server.entity.result.RepoResult;
import com.garrolin.apphome.ui.contract.RepoContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class RepoPresenter extends BasePresenter<RepoContract.IView, RepoContract.IModel> {

    public RepoPresenter(RepoContract.IView view) {
        // Defaults to RepoModel; the second constructor accepts any IModel.
        this(view, new RepoModel());
    }

    public RepoPresenter(RepoContract.IView view, RepoContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadParams() {
        getModel().getParams()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RepoParamResult>() {
                    @Override
                    public void accept(RepoParamResult result) throws Throwable {
                        // A null classify list leaves the view without any callback.
                        if (result != null && result.getClassifyList() != null) {
                            getView().onParams(result.getClassifyList());
                        }
                    }
                }, this::handleParamsError);
    }

    public void loadRepo(String charging, String fullFlg, String looks, String lovaIndex, String rankType, String statusFlg, int position) {
        // All seven arguments are forwarded to the model in the same order.
        getModel().getRepo(charging, fullFlg, looks, lovaIndex, rankType, statusFlg, position)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RepoResult>() {
                    @Override
                    public void accept(RepoResult result) throws Throwable {
                        // A null book list is ignored; an empty one is still passed to onRepo.
                        if (result != null && result.getBookList() != null) {
                            getView().onRepo(result.getBookList());
                        }
                    }
                }, throwable -> handleRepoError(throwable));
    }

    private void handleRepoError(Throwable throwable) throws Throwable {
        getView().onRepoError(throwable);
    }

    private void handleParamsError(Throwable throwable) throws Throwable {
        getView().onParamsError(throwable);
    }
}

package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.ui.contract.UserShellContract;
import com.dalratix.rdxs.community.ui.model.UserShellModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the UserShell list, fetched one page at a time.
 */
public class UserShellPresenter extends BaseRxPresenter<UserShellContract.IView, UserShellContract.IModel> {
    public UserShellPresenter(UserShellContract.IView iView, UserShellContract.IModel iModel) {
        super(iView, iModel);
    }

    public UserShellPresenter(UserShellContract.IView iView) {
        this(iView, new UserShellModel());
    }

    /**
     * A null result or null list ends silently with no callback. onError is called without the
     * cause, so the view cannot tell failures apart.
     */
    public void getUserShell(int user, int page) {
        getModel().getUserShell(user, page).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<ListResult<NovelFrame>>() {
            @Override
            public void accept(ListResult<NovelFrame> novelFrameListResult) throws Exception {
                if (novelFrameListResult != null && novelFrameListResult.getList() != null) {
                    getView().onNovelResult(novelFrameListResult.getList());
                }
            }
        }, throwable -> getView().onError());
    }

}

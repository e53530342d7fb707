package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.ui.contract.UserNovelContract;
import com.dalratix.rdxs.community.ui.model.UserNovelModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

/**
 * Presenter that lists an author's works through getAuthorWorks.
 */
public class UserNovelPresenter extends BaseRxPresenter<UserNovelContract.IView, UserNovelContract.IModel> {
    public UserNovelPresenter(UserNovelContract.IView iView, UserNovelContract.IModel iModel) {
        super(iView, iModel);
    }

    public UserNovelPresenter(UserNovelContract.IView iView) {
        this(iView, new UserNovelModel());
    }

    /**
     * userId is forwarded unchanged. A null list produces no callback at all. Only errors reach
     * onNovelFailed, with the throwable.
     */
    public void getAuthorNovel(String userId) {
        getModel().getAuthorWorks(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<ListResult<NovelFrame>>() {
            @Override
            public void accept(ListResult<NovelFrame> novelFrameListResult) throws Exception {
                if (novelFrameListResult.getList() != null) {
                    getView().onNovelSucc(novelFrameListResult.getList());
                }
            }
        }, throwable -> getView().onNovelFailed(throwable));
    }


}

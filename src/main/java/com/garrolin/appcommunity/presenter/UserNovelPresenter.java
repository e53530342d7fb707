/*
 * Requests an author's novel list from a UserNovelContract model and passes the outcome to the
 * bound view, with the subscription composed through the presenter's lifecycle binding.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.UserNovelModel;
import com.garrolin.appcommunity.ui.contract.UserNovelContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Presenter that lists an author's works through getAuthorWorks.
 */
public class UserNovelPresenter extends BasePresenter<UserNovelContract.IView, UserNovelContract.IModel> {
    public UserNovelPresenter(UserNovelContract.IView iView, UserNovelContract.IModel iModel) {
        super(iView, iModel);
    }

    public UserNovelPresenter(UserNovelContract.IView iView) {
        // Each presenter built this way gets its own new UserNovelModel.
        this(iView, new UserNovelModel());
    }

    /**
     * userId is forwarded unchanged. A null list produces no callback at all. Only errors reach
     * onNovelFailed, with the throwable.
     */
    public void loadAuthorNovel(String userId) {
        // The success handler and the error lambda are the two subscribe callbacks, so each
        // request reaches the view through at most one of them.
        getModel().getAuthorWorks(userId).compose(bindToLifecycle()).subscribe(new Consumer<ListResult<NovelFrame>>() {
            @Override
            public void accept(ListResult<NovelFrame> novelFrameListResult) throws Throwable {
                // Only getData is null-checked; RxJava 3 never emits a null item, so the result
                // itself is non-null here.
                if (novelFrameListResult.getData() != null) {
                    getView().onNovelSucc(novelFrameListResult.getData());
                }
            }
        }, throwable -> getView().onNovelFailed(throwable));
    }


}

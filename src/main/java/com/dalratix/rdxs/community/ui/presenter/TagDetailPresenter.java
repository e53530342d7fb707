/*
 * Loads a tag's detail and follows or unfollows by id for the view. Each request goes through
 * bindToLifecycle() and then applyScheduler(). For follow and removeFollow, a failure first
 * triggers the view's error callback and then shows a fixed Chinese message through showMessage. A
 * detail failure calls onError with no message.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.TagDetailContract;
import com.dalratix.rdxs.community.ui.model.TagDetailModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class TagDetailPresenter extends BaseRxPresenter<TagDetailContract.IView, TagDetailContract.IModel> {
    public TagDetailPresenter(TagDetailContract.IView iView, TagDetailContract.IModel iModel) {
        super(iView, iModel);
    }

    public TagDetailPresenter(TagDetailContract.IView iView) {
        this(iView, new TagDetailModel());
    }

    public void getTagDetail(String id) {
        getModel().getTagDetail(id).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(tagDetail -> getView().onTagResult(tagDetail), throwable -> getView().onError());
    }

    /**
     * The id passes straight to the model. On error, onFollowError runs before showMessage with
     * the fixed "follow failed!" text.
     */
    public void follow(String userId) {
        getModel().follow(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getView().onFollowSucc();
            }
        }, throwable -> {
            getView().onFollowError();
            getView().showMessage("关注失败！");
        });
    }

    /**
     * Success calls onRemoveSucc. On error, onRemoveError runs before showMessage with the fixed
     * "unfollow failed!" text.
     */
    public void removeFollow(String userId) {
        getModel().follow(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult nullResult) throws Exception {
                getView().onRemoveSucc();
            }
        }, throwable -> {
            getView().onRemoveError();
            getView().showMessage("取消关注失败！");
        });
    }

}

/*
 * Fetches a frame list, loads a user's page and saves profile edits, handing each outcome to the
 * view. Every request goes from the model through the base class's bindToLifecycle() and
 * applyScheduler() transformers to a subscription. That subscription's success and error handlers
 * call the matching view methods. The one-argument constructor builds a HeaderFrameModel itself.
 */
package com.dalratix.rdxs.community.ui.presenter;

import android.text.TextUtils;

import com.dalratix.rdxs.community.server.entity.UserPage;
import com.dalratix.rdxs.community.ui.contract.HeaderFrameContract;
import com.dalratix.rdxs.community.ui.model.HeaderFrameModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HeaderFramePresenter extends BaseRxPresenter<HeaderFrameContract.IView, HeaderFrameContract.IModel> {
    public HeaderFramePresenter(HeaderFrameContract.IView iView, HeaderFrameContract.IModel iModel) {
        super(iView, iModel);
    }

    public HeaderFramePresenter(HeaderFrameContract.IView iView) {
        this(iView, new HeaderFrameModel());
    }

    /**
     * A null list in the result is swapped for a new empty ArrayList, so onListResult never
     * receives null. An empty list therefore means either no frames or no list in the reply.
     */
    public void getFrames() {
        getModel().getFrames().compose(bindToLifecycle()).compose(applyScheduler()).subscribe(listResult -> {
            if (listResult.getList() != null) {
                getView().onListResult(listResult.getList());
            } else {
                getView().onListResult(new ArrayList<>());
            }
        }, throwable -> getView().onListError());
    }


    /**
     * topicBorder goes to updateUser with the other fields unchanged, and the success payload is
     * ignored.
     */
    public void editUser(String id, int sex, String name, String signature, String avatar, int topicBorder) {
        getModel().updateUser(id, sex, name, signature, avatar, topicBorder).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult successResult) throws Exception {
                getView().onEditSucc();
            }
        }, throwable -> getView().onEditFailed(throwable.getMessage()));
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike. Either one returns here without a
     * request and without any view call, so the view gets neither onUserPage nor onUserError.
     */
    public void getUserPage(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        getModel().getUserPage(userId).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<UserPage>() {
            @Override
            public void accept(UserPage userPage) throws Exception {
                getView().onUserPage(userPage);
            }
        }, throwable -> getView().onUserError());
    }


}

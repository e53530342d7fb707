/*
 * Shows the user's linked third-party accounts and binds QQ or WeChat with a token. Account info
 * is stored in the UserInfoManager singleton before the view gets it. Both binding requests end in
 * the same onBindSucc, or in showMessage with the error text.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.InfoModel;
import com.garrolin.appuser.ui.contract.InfoContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

/**
 * 用户信息
 */
public class InfoPresenter extends BasePresenter<InfoContract.IView, InfoContract.IModel> {
    public InfoPresenter(InfoContract.IView rootView) {
        this(rootView, new InfoModel());
    }

    public InfoPresenter(InfoContract.IView rootView, InfoContract.IModel model) {
        super(rootView, model);
    }

    public void loadInfo() {
        // The model call takes no parameters. The result is used only when it and its
        // other-account data are non-null.
        getModel().getInfo()
                .compose(bindToLifecycle())
                .subscribe(result -> handleInfo(result), throwable -> handleInfoError(throwable));
    }

    public void bindQq(String token) {
        // The token is forwarded unchanged to the model's bindQQ request.
        getModel().bindQQ(token)
                .compose(bindToLifecycle())
                .subscribe(result -> handleBindQqSucc(result), throwable -> handleBindQqError(throwable));
    }

    public void bindWeChat(String token) {
        // The token is forwarded unchanged to the model's bindWx request.
        getModel().bindWx(token)
                .compose(bindToLifecycle())
                .subscribe(result -> handleBindWeChatSucc(result), throwable -> handleBindWeChatError(throwable));
    }

    private void handleInfo(ThirdResult result) throws Throwable {
        // The third-party info is cached in UserInfoManager before onInfo, so it is stored before
        // the view reacts.
        if (result != null && result.getOtherAccount() != null) {
            UserInfoManager.getInstance().saveThirdInfo(result.getOtherAccount());
            getView().onInfo(result.getOtherAccount());
        }
    }

    private void handleInfoError(Throwable throwable) throws Throwable {
        getView().onInfoError(throwable);
    }

    private void handleBindQqSucc(NullResult result) throws Throwable {
        // Both binding paths call onBindSucc with no argument, so the view cannot tell from the
        // callback which account was bound.
        getView().onBindSucc();
    }

    private void handleBindQqError(Throwable throwable) throws Throwable {
        // Only the exception message goes to showMessage, and it can be null.
        getView().showMessage(throwable.getMessage());
    }

    private void handleBindWeChatSucc(NullResult result) throws Throwable {
        getView().onBindSucc();
    }

    private void handleBindWeChatError(Throwable throwable) throws Throwable {
        getView().showMessage(throwable.getMessage());
    }
}

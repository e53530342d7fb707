/*
 * Drives a user profile page. It loads either an author page or a regular user page by user code,
 * and it can follow, unfollow or report that user. Both page requests end in the same onUserPage
 * and onUserError callbacks, so the view handles one outcome path whichever request ran. Each
 * request is composed with bindToLifecycle(), and a private handler forwards its result or error
 * to the view.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.HomePageModel;
import com.garrolin.appcommunity.ui.contract.HomePageContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;

public class HomePagePresenter extends BasePresenter<HomePageContract.IView, HomePageContract.IModel> {
    public HomePagePresenter(HomePageContract.IView view) {
        this(view, new HomePageModel());
    }

    public HomePagePresenter(HomePageContract.IView view, HomePageContract.IModel model) {
        super(view, model);
    }

    public void loadUserPage(String userCode, boolean isAuthor) {
        // isAuthor only chooses the model call: for code "x", true calls getAuthorPage("x") and
        // false calls getUserPage("x"), and both feed the same view methods.
        if (isAuthor) {
            getModel().getAuthorPage(userCode).compose(bindToLifecycle())
                    .subscribe(page -> onAuthorPage(page), throwable -> authorPageError(throwable));
        } else {
            getModel().getUserPage(userCode).compose(bindToLifecycle())
                    .subscribe(page -> onUserPage(page), throwable -> userPageError(throwable));
        }
    }

    private void onAuthorPage(UserPage page) throws Throwable {
        getView().onUserPage(page);
    }

    private void authorPageError(Throwable throwable) throws Throwable {
        // The throwable is dropped; the view only learns that loading failed.
        getView().onUserError();
    }

    private void onUserPage(UserPage page) throws Throwable {
        getView().onUserPage(page);
    }

    private void userPageError(Throwable throwable) throws Throwable {
        getView().onUserError();
    }

    public void addFollow(String userCode) {
        // The NullResult from the model is passed to followSucc but not used; the view gets a bare
        // onFollowSucc.
        getModel().follow(userCode).compose(bindToLifecycle())
                .subscribe(result -> followSucc(result), throwable -> followError(throwable));
    }

    private void followSucc(NullResult result) throws Throwable {
        getView().onFollowSucc();
    }

    private void followError(Throwable throwable) throws Throwable {
        // Unlike removeFollowError, this passes the throwable's own message, which can be null
        // when the throwable carries none.
        getView().onFollowError(throwable.getMessage());
    }

    public void report(String userCode, int type, int reason, int targetType) {
        // type, reason and targetType go to the model unchanged; the success callback carries no
        // data.
        getModel().report(userCode, type, reason, targetType).compose(bindToLifecycle())
                .subscribe(result -> reportSucc(result), throwable -> reportError(throwable));
    }

    private void reportSucc(NullResult result) throws Throwable {
        getView().onReportSucc();
    }

    private void reportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    public void removeFollow(String userCode) {
        getModel().removeFollow(userCode).compose(bindToLifecycle())
                .subscribe(result -> removeFollowSucc(result), throwable -> removeFollowError(throwable));
    }

    private void removeFollowSucc(NullResult result) throws Throwable {
        getView().onRemoveFollow();
    }

    private void removeFollowError(Throwable throwable) throws Throwable {
        // Shows a fixed message instead of the throwable's text.
        getView().onRemoveFollowError("取消关注失败");
    }
}

/*
 * Loads a user's posts one page at a time and likes a post, reporting the results to the view.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.UserBlogContract;
import com.dalratix.rdxs.community.ui.model.UserBlogModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class UserBlogPresenter extends BaseRxPresenter<UserBlogContract.IView, UserBlogContract.IModel> {
    public UserBlogPresenter(UserBlogContract.IView iView, UserBlogContract.IModel iModel) {
        super(iView, iModel);
    }

    public UserBlogPresenter(UserBlogContract.IView iView) {
        this(iView, new UserBlogModel());
    }

    /**
     * A null result or a null list ends the request silently. Neither onResult nor onError is
     * called, so the view receives no callback in that case.
     */
    public void getUserBlog(int id, int page) {
        getModel().getUserBlog(id, page).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(blogResult -> {
            if (blogResult != null && blogResult.getList() != null) {
                getView().onResult(blogResult.getList());
            }
        }, throwable -> getView().onError(throwable));
    }

    /**
     * index is never sent to the model; it only comes back through onLikeBlogSucc. likeComment
     * receives the post id and the fixed string "1".
     */
    public void likeBlog(int id, int index) {
        getModel().likeComment(id, "1").compose(bindToLifecycle()).compose(applyScheduler()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult successResult) throws Exception {
                getView().onLikeBlogSucc(index);
            }
        }, throwable -> getView().onLikeError(throwable));
    }


}

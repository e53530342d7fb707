/*
 * Searches blog tags and creates new ones through BlogTagModel, reporting each outcome to the
 * view. Search results are delivered with the same key and isNew flag the search started with.
 * Creation returns the tag text on success and the Throwable on failure.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.blog.TagItem;
import com.dalratix.rdxs.community.ui.contract.BlogTagContract;
import com.dalratix.rdxs.community.ui.model.BlogTagModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

public class BlogTagPresenter extends BaseRxPresenter<BlogTagContract.IView, BlogTagContract.IModel> {
    public BlogTagPresenter(BlogTagContract.IView view, BlogTagContract.IModel model) {
        super(view, model);
    }

    public BlogTagPresenter(BlogTagContract.IView view) {
        this(view, new BlogTagModel());
    }

    public void searchTags(int type, String key, boolean isNew) {
        getModel().getTags(type, key)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<TagItem>>() {
                    @Override
                    public void accept(ListResult<TagItem> result) throws Exception {
                        // A null result or null list gives no callback. A failure calls both
                        // onError and showMessage, passing the exception's message.
                        if (result != null && result.getList() != null)
                            getView().onResult(result.getList(), key, isNew);
                    }
                }, e -> {
                    getView().onError();
                    getView().showMessage(e.getMessage());
                });
    }

    public void createTag(String tag, String cateId) {
        // cateId is passed straight to the model as a String.
        getModel().createTag(tag, cateId)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // The server result is ignored; the view receives the tag string the
                        // method was given.
                        getView().onCreateSucc(tag);
                    }
                }, e -> getView().onCreateError(e));
    }
}

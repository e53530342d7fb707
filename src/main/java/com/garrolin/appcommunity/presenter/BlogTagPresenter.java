/*
 * Lists tags a page at a time, optionally filtered by keyword, and creates new tags, passing each
 * outcome to the view. The caller's keyword and isSearch flag go back with each list so the view
 * knows which query the rows answer. A null result or a null data list produces no callback.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.BlogTagModel;
import com.garrolin.appcommunity.ui.contract.BlogTagContract;
import com.garrolin.libbase.base.mvp.BasePresenter;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

public class BlogTagPresenter extends BasePresenter<BlogTagContract.IView, BlogTagContract.IModel> {
    public BlogTagPresenter(BlogTagContract.IView view) {
        this(view, new BlogTagModel());
    }

    public BlogTagPresenter(BlogTagContract.IView view, BlogTagContract.IModel model) {
        super(view, model);
    }

    /**
     * isSearch is not sent to the model; only page and keyword shape the request.
     */
    public void loadTags(int page, String keyword, boolean isSearch) {
        getModel().getTags(page, keyword).compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<TagItem>>() {
                    @Override
                    public void accept(ListResult<TagItem> result) throws Exception {
                        if (result != null && result.getData() != null)
                            getView().onResult(result.getData(), keyword, isSearch);
                    }
                }, e -> handleTagsError(e));
    }

    /**
     * A list failure makes two view calls: onError first, then showMessage with the exception's
     * message, which can be null.
     */
    private void handleTagsError(Throwable e) throws Throwable {
        getView().onError();
        getView().showMessage(e.getMessage());
    }

    /**
     * On success the tag text is passed back to the view; circle is used only in the request.
     */
    public void createTag2(String tag, String circle) {
        getModel().createTag(tag, circle).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onCreateSucc(tag);
                    }
                }, e -> handleCreateError(e));
    }

    private void handleCreateError(Throwable e) throws Throwable {
        getView().onCreateError(e);
    }
}

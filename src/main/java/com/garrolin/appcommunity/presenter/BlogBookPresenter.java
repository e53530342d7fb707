/*
 * Loads a list of books for the view either by shelf type or by keyword search, and hands both
 * kinds of result to the same onResult callback. The callback tells them apart by a boolean flag
 * and the keyword, which is an empty string for shelf loads. Each request comes from the model, is
 * composed with bindToLifecycle() and then subscribed, and any failure reaches the view's
 * argument-free onError.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.BlogBookModel;
import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.appcommunity.ui.contract.BlogBookContract;
import com.garrolin.libbase.base.mvp.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class BlogBookPresenter extends BasePresenter<BlogBookContract.IView, BlogBookContract.IModel> {
    /**
     * Uses a new BlogBookModel; the two-argument constructor lets a different model be supplied
     * instead.
     */
    public BlogBookPresenter(BlogBookContract.IView view) {
        this(view, new BlogBookModel());
    }

    public BlogBookPresenter(BlogBookContract.IView view, BlogBookContract.IModel model) {
        super(view, model);
    }

    public void loadShell(int type) {
        getModel().getShell(type).compose(bindToLifecycle())
                .subscribe(new Consumer<ShellListResult>() {
                    @Override
                    public void accept(ShellListResult result) throws Exception {
                        // A null result or a null book-rack list is ignored, so the view gets
                        // neither data nor an error callback for it.
                        if (result != null && result.getBookRackList() != null)
                            getView().onResult(result.getBookRackList(), false, "");
                    }
                }, e -> onShellError(e));
    }


    private void onShellError(Throwable e) throws Throwable {
        getView().onError();
    }

    public void searchBooks(int page, String keyword) {
        getModel().search(page, keyword).compose(bindToLifecycle())
                .subscribe(new Consumer<SearchListResult>() {
                    @Override
                    public void accept(SearchListResult result) throws Exception {
                        // Search results carry true and the keyword the caller sent, so the view
                        // can tell them from a shelf load.
                        if (result != null && result.getEsBookList() != null)
                            getView().onResult(result.getEsBookList(), true, keyword);
                    }
                }, e -> onSearchError(e));
    }

    private void onSearchError(Throwable e) throws Throwable {
        getView().onError();
    }
}

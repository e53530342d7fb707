/*
 * Presenter for picking a book: it loads shelf books by type or searches books by keyword through
 * BlogBookModel. Both paths end in the same view callback, onResult. A flag and a key tell the
 * view which source produced the list: shelf results pass false with an empty key, and search
 * results pass true with the typed key. Each request is composed with the base presenter's
 * bindToLifecycle and applyScheduler before it is subscribed.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.book.SearchListResult;
import com.dalratix.rdxs.community.server.entity.book.ShellListResult;
import com.dalratix.rdxs.community.ui.contract.BlogBookContract;
import com.dalratix.rdxs.community.ui.model.BlogBookModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class BlogBookPresenter extends BaseRxPresenter<BlogBookContract.IView, BlogBookContract.IModel> {
    public BlogBookPresenter(BlogBookContract.IView view, BlogBookContract.IModel model) {
        super(view, model);
    }

    public BlogBookPresenter(BlogBookContract.IView view) {
        this(view, new BlogBookModel());
    }

    public void getShell(int type) {
        getModel().getShell(type)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ShellListResult>() {
                    @Override
                    public void accept(ShellListResult result) throws Exception {
                        // A null result or null rack list produces no callback at all, so the view
                        // receives neither onResult nor onError.
                        if (result != null && result.getBookRackList() != null) {
                            getView().onResult(result.getBookRackList(), false, "");
                        }
                    }
                }, e -> getView().onError());
    }

    public void search(int page, String key) {
        getModel().search(page, key)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<SearchListResult>() {
                    @Override
                    public void accept(SearchListResult result) throws Exception {
                        // The search key is echoed back unchanged so the list arrives together
                        // with the query that produced it.
                        if (result != null && result.getEsBookList() != null) {
                            getView().onResult(result.getEsBookList(), true, key);
                        }
                    }
                }, e -> getView().onError());
    }
}

/*
 * Serves the search screen with two independent loads, recommended regions and keyword results by
 * page. Each has its own success and error callback on the view, and neither keeps state in the
 * presenter.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.SearchModel;
import com.garrolin.apphome.server.entity.result.SearchResult;
import com.garrolin.apphome.server.entity.result.SearchTypeResult;
import com.garrolin.apphome.ui.contract.SearchContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class SearchPresenter extends BasePresenter<SearchContract.IView, SearchContract.IModel> {

    public SearchPresenter(SearchContract.IView view) {
        // Defaults to SearchModel; the other constructor accepts any IModel.
        this(view, new SearchModel());
    }

    public SearchPresenter(SearchContract.IView view, SearchContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadRec() {
        getModel().getRec()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SearchTypeResult>() {
                    @Override
                    public void accept(SearchTypeResult result) throws Throwable {
                        // A null region list gives no callback at all, neither onRegion nor
                        // onRegionError.
                        if (result != null && result.getRecommendRegionList() != null) {
                            getView().onRegion(result.getRecommendRegionList());
                        }
                    }
                }, this::handleRecError);
    }

    public void search(String key, int page) {
        // Key and page go to the model unchanged; an empty key is not filtered out here.
        getModel().search(key, page)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SearchResult>() {
                    @Override
                    public void accept(SearchResult result) throws Throwable {
                        // Only the esBookList is passed on; when it is null the view hears
                        // nothing, while an empty list still reaches onSearch.
                        if (result != null && result.getEsBookList() != null) {
                            getView().onSearch(result.getEsBookList());
                        }
                    }
                }, this::handleSearchError);
    }

    private void handleRecError(Throwable throwable) throws Throwable {
        getView().onRegionError(throwable);
    }

    private void handleSearchError(Throwable throwable) throws Throwable {
        getView().onSearchError(throwable);
    }
}

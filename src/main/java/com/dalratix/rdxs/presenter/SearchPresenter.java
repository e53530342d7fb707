/*
 * Presenter for the search view that builds a SearchService, a YbTokenService and a
 * ProgressLoading in its constructor; it defines no request methods, so this class uses none of
 * them.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.SearchIView;
import com.dalratix.rdxs.service.impl.SearchImpl;
import com.dalratix.rdxs.service.services.SearchService;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class SearchPresenter extends BasePresenter<SearchIView> {

    /**
     * Each presenter creates its own SearchImpl.
     */
    SearchService searchService;
    YbTokenService TokenService;
    private final Context mcontext;
    private final ProgressLoading progressBar;

    public SearchPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        searchService = new SearchImpl();
        TokenService = new YbTokenService();
    }





}

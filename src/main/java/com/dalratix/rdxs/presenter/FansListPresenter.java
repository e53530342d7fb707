/*
 * Builds a loading dialog, a rank service and a token service for a presenter bound to
 * FansListIView. The class has only its constructor, so nothing in it sends a request or calls the
 * view.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.FansListIView;
import com.dalratix.rdxs.service.impl.RankImpl;
import com.dalratix.rdxs.service.services.RankService;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class FansListPresenter extends BasePresenter<FansListIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    RankService rankService;
    YbTokenService TokenService;

    /**
     * The dialog is created from the given context, and the rank service is a new RankImpl.
     */
    public FansListPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        this.rankService=new RankImpl();
        this.TokenService =new YbTokenService();
    }
}

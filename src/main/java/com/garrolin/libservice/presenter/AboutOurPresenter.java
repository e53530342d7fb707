/*
 * Presenter bound to an AboutOurIView that keeps the caller's context and creates a token service
 * and a loading indicator from it on construction; it declares no methods beyond the constructor.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import com.garrolin.libservice.iview.AboutOurIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

/**
 * 关于我们
 *
 */
public class AboutOurPresenter extends BasePresenter<AboutOurIView> {

    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    private final Context mcontext;

    public AboutOurPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }




}

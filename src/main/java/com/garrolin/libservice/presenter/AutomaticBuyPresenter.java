/*
 * Presenter for the automatic novel purchase view. Its constructor stores the context and creates
 * a token service and a loading indicator from it, and the class defines no other methods.
 */
package com.garrolin.libservice.presenter;

import android.content.Context;

import com.garrolin.libservice.iview.AutomaticBuyIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

/**
 * 自动购买小说
 *
 */
public class AutomaticBuyPresenter extends BasePresenter<AutomaticBuyIView> {

    private final ProgressLoading progressBar;
    YbTokenService TokenService;
    private final Context mcontext;

    public AutomaticBuyPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }




}

/*
 * Presenter for the renewal view that only builds a ProgressLoading and a YbTokenService from the
 * given context; it defines no request methods, so this class never reads these fields.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.RenewalIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class RenewalPresenter extends BasePresenter<RenewalIView> {

    private final Context mcontext;
    YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public RenewalPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        TokenService = new YbTokenService();
    }




}

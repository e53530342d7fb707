/*
 * Presenter for a BladeChildIView that holds a context, a token service and a loading dialog built
 * from that context.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.BladeChildIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class BladeChildPresenter extends BasePresenter<BladeChildIView> {
    private Context mcontext;
    private YbTokenService TokenService;
    private ProgressLoading progressBar;


    public BladeChildPresenter(Context context) {
        this.mcontext = context;
        this.TokenService=new YbTokenService();
        // The dialog is created from mcontext, so the context has to be assigned before this line.
        this.progressBar=ProgressLoading.create(mcontext);
    }


}

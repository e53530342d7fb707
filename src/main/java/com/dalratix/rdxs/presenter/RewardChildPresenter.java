/*
 * Presenter for a reward child view that stores the context and creates a YbTokenService and a
 * ProgressLoading from it; it defines no request methods, so this class never reads these fields.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.RewardChildIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class RewardChildPresenter extends BasePresenter<RewardChildIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    private final YbTokenService TokenService;

    public RewardChildPresenter(Context mContext) {
        this.mcontext = mContext;
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mContext);
    }

}

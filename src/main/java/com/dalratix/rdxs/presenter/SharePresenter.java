/*
 * Sets up a context, a token service and a loading dialog for a ShareIView but defines no request
 * methods, so none of these fields is used within this class.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.ShareIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class SharePresenter extends BasePresenter<ShareIView> {
    private final Context mcontext;
    YbTokenService TokenService;
    private final ProgressLoading progressBar;

    public SharePresenter(Context context) {//构造 初始化
        mcontext = context;
        progressBar = ProgressLoading.create(context);

        TokenService = new YbTokenService();
    }

}

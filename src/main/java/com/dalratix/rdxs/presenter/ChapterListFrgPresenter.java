/*
 * Prepares a context, a token service and a context-bound loader for a chapter-list fragment view,
 * and defines no request methods beyond constructing these three fields.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.ChapterListFrgIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class ChapterListFrgPresenter extends BasePresenter<ChapterListFrgIView> {
    private final Context mcontext;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;


    public ChapterListFrgPresenter(Context context){
        this.mcontext= context;
        this.TokenService= new YbTokenService();
        this.progressBar = ProgressLoading.create(mcontext);
    }


}

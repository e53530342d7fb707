/*
 * Holds a context, a token service and a loader built from that context for a chapter-list
 * fragment view; it issues no requests, and its only work is the setup in its constructor.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.ChapterListAFrgIView;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class ChapterListAFrgPresenter  extends BasePresenter<ChapterListAFrgIView> {
    private final Context mcontext;
    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;


    public ChapterListAFrgPresenter(Context context){
        this.mcontext= context;
        this.TokenService= new YbTokenService();
        this.progressBar = ProgressLoading.create(mcontext);
    }


}

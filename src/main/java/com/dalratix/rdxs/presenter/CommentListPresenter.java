/*
 * Builds a comment service, a token service and a loading dialog for a presenter bound to
 * CommentListIView. The class declares only its constructor, so nothing in it sends a request or
 * calls the view.
 */
package com.dalratix.rdxs.presenter;

import android.content.Context;

import com.dalratix.rdxs.iview.CommentListIView;
import com.dalratix.rdxs.service.impl.CommentImpl;
import com.dalratix.rdxs.service.services.CommentService;
import com.garrolin.rb.libbase.http.token.YbTokenService;
import com.garrolin.rb.libbase.presenter.BasePresenter;
import com.garrolin.rb.libbase.ui.loading.ProgressLoading;

public class CommentListPresenter extends BasePresenter<CommentListIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    CommentService commentService;
    YbTokenService TokenService;

    /**
     * The loading dialog is created from the context passed in here, and the comment service is a
     * new CommentImpl.
     */
    public CommentListPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        this.commentService=new CommentImpl();
        this.TokenService =new YbTokenService();
    }

}

/*
 * Feeds one channel of the community feed: it loads a page of blogs for a channel and likes a blog
 * from that feed. Both go through CommunityChildModel with lifecycle and scheduler composition.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.CommunityChildContract;
import com.dalratix.rdxs.community.ui.model.CommunityChildModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class CommunityChildPresenter extends BaseRxPresenter<CommunityChildContract.IView, CommunityChildContract.IModel> {
    public CommunityChildPresenter(CommunityChildContract.IView view, CommunityChildContract.IModel model) {
        super(view, model);
    }

    public CommunityChildPresenter(CommunityChildContract.IView view) {
        this(view, new CommunityChildModel());
    }

    public void getChannelBlog(int channel, int page) {
        getModel().getBlog(channel, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(result -> {
                    // Both the regular list and the recommended list from the same response go to
                    // onBlogResult. Only a null result is skipped, so either list may still arrive
                    // as null.
                    if (result != null)
                        getView().onBlogResult(result.getList(), result.getRecomList());
                }, e -> getView().onBlogError(e));
    }

    public void likeBlog(int id, int position) {
        // A like sends code "1"; position is returned to onLikeBlogSucc.
        getModel().likeComment(id, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onLikeBlogSucc(position);
                    }
                }, e -> getView().onLikeError(e));
    }
}

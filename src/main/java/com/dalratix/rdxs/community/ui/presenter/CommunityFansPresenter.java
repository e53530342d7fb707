/*
 * Runs the fans list: it fetches a page of a user's fans and follows or unfollows one of them.
 * Requests go through CommunityFansModel with bindToLifecycle and applyScheduler. Each write
 * passes the list position back to the view on success.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.CommunityFansContract;
import com.dalratix.rdxs.community.ui.model.CommunityFansModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

import io.reactivex.functions.Consumer;

public class CommunityFansPresenter extends BaseRxPresenter<CommunityFansContract.IView, CommunityFansContract.IModel> {
    public CommunityFansPresenter(CommunityFansContract.IView view, CommunityFansContract.IModel model) {
        super(view, model);
    }

    public CommunityFansPresenter(CommunityFansContract.IView view) {
        this(view, new CommunityFansModel());
    }

    public void getFans(int id, int page) {
        getModel().getFans(id, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(fansListResult -> {
                    // Nothing reaches the view when the result or its list is null; failures pass
                    // the Throwable to onError.
                    if (fansListResult != null && fansListResult.getList() != null)
                        getView().onResult(fansListResult.getList());
                }, e -> getView().onError(e));
    }

    public void follow(int id, int position) {
        getModel().follow(id)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // position is never sent to the server; it only comes back here on
                        // success. A failure sends a fixed message to onFollowError rather than
                        // the exception.
                        getView().onFollowSucc(position);
                    }
                }, e -> getView().onFollowError("关注失败"));
    }

    public void removeFollow(int id, int position) {
        getModel().removeFollow(id)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // Works like follow: position returns to onRemoveFollow, and a failure
                        // gets its own fixed message.
                        getView().onRemoveFollow(position);
                    }
                }, e -> getView().onRemoveFollowError("取消关注失败"));
    }
}

/*
 * Loads the community channel list for the view and fetches getThirdInfo data. That data is stored
 * in UserManager instead of being shown. Both calls use the base presenter's lifecycle and
 * scheduler composition.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.CommunityContract;
import com.dalratix.rdxs.community.ui.model.CommunityModel;
import com.dalratix.rdxs.util.manager.UserManager;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class CommunityPresenter extends BaseRxPresenter<CommunityContract.IView, CommunityContract.IModel> {

    public CommunityPresenter(CommunityContract.IView view, CommunityContract.IModel model) {
        super(view, model);
    }

    public CommunityPresenter(CommunityContract.IView view) {
        this(view, new CommunityModel());
    }

    public void getChannel() {
        getModel().getChannel()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(result -> {
                    // A null result or null list leaves the view without a callback; only a
                    // request failure calls onChannelFailed.
                    if (result != null && result.getList() != null)
                        getView().onChannelResult(result.getList());
                }, e -> getView().onChannelFailed());
    }

    public void getThirdInfo() {
        getModel().getThirdInfo()
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(result -> {
                    // The getOtherAccount value is saved only when present. The empty error
                    // handler swallows failures, so a failed fetch leaves UserManager unchanged.
                    if (result != null && result.getOtherAccount() != null)
                        UserManager.getInstance().setThirdInfo(result.getOtherAccount());
                }, e -> {
                });
    }
}

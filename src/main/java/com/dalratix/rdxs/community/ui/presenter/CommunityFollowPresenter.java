/*
 * Binds the community follow view to CommunityFollowModel. It adds no requests of its own, so all
 * it offers comes from BaseRxPresenter.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.CommunityFollowContract;
import com.dalratix.rdxs.community.ui.model.CommunityFollowModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class CommunityFollowPresenter extends BaseRxPresenter<CommunityFollowContract.IView, CommunityFollowContract.IModel> {
    public CommunityFollowPresenter(CommunityFollowContract.IView view, CommunityFollowContract.IModel model) {
        super(view, model);
    }

    public CommunityFollowPresenter(CommunityFollowContract.IView view) {
        // The one-argument constructor supplies a new CommunityFollowModel, as the other
        // presenters do.
        this(view, new CommunityFollowModel());
    }
}

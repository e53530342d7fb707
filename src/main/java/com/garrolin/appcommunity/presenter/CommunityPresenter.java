/*
 * Loads the channel list for the community view. Separately, it fetches third-party account info
 * into the shared UserInfoManager singleton. loadThirdInfo has no view callback at all: it only
 * stores the data, and its errors go to an empty handler.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.CommunityModel;
import com.garrolin.appcommunity.ui.contract.CommunityContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.impl.bean.ListResult;

public class CommunityPresenter extends BasePresenter<CommunityContract.IView, CommunityContract.IModel> {

    public CommunityPresenter(CommunityContract.IView view) {
        this(view, new CommunityModel());
    }

    public CommunityPresenter(CommunityContract.IView view, CommunityContract.IModel model) {
        super(view, model);
    }

    public void loadThirdInfo() {
        getModel().getThirdInfo().compose(bindToLifecycle()).subscribe(result -> {
            // Saves only when both the result and its other-account part are present; otherwise
            // this call stores nothing.
            if (result != null && result.getOtherAccount() != null) {
                UserInfoManager.getInstance().saveThirdInfo(result.getOtherAccount());
            }
        }, throwable -> {

        });
    }

    public void loadChannel() {
        getModel().getChannel().compose(bindToLifecycle()).subscribe(result -> channelResult(result), throwable -> channelError(throwable));
    }

    private void channelResult(ListResult result) throws Throwable {
        // Only a null result is filtered here; a null data list is still passed to
        // onChannelResult.
        if (result != null) {
            getView().onChannelResult(result.getData());
        }
    }

    private void channelError(Throwable throwable) throws Throwable {
        getView().onChannelFailed(throwable);
    }
}

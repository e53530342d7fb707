/*
 * A model for the user's own page with four independent requests: user info, account, MsgNum and
 * third-party info. Each one returns an Observable built from a freshly created API proxy. The
 * first three use MineApi and the last uses CommunityApi. The methods share no state, so callers
 * decide the order and how to combine the results.
 */
package com.dalratix.rdxs.ui.model;

import com.dalratix.rdxs.community.server.CommunityApi;
import com.dalratix.rdxs.community.server.entity.ThirdResult;
import com.dalratix.rdxs.server.api.MineApi;
import com.dalratix.rdxs.ui.contract.MineContract;
import com.garrolin.libservice.server.entity.AccountResult;
import com.garrolin.libservice.server.entity.MsgNum;
import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class MineModel implements MineContract.IModel {
    @Override
    public Observable<ServerResult<UserResult>> getUserResult() {
        return RetrofitFactory.getInstance().create(MineApi.class).getUserInfo();
    }

    @Override
    public Observable<ServerResult<AccountResult>> getUserAccount() {
        return RetrofitFactory.getInstance().create(MineApi.class).getAccount();
    }

    @Override
    public Observable<ServerResult<MsgNum>> getMsg() {
        return RetrofitFactory.getInstance().create(MineApi.class).getMsg();
    }

    @Override
    public Observable<ServerResult<ThirdResult>> getThirdInfo() {
        // The only request here that goes through the community module's API.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getThirdInfo();
    }
}

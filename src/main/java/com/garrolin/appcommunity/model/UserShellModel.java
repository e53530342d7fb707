/*
 * Fetches one page of a user's shell list from the community API server, wrapping the int user id
 * and the caller's page in a request whose third argument is always 15.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.ui.contract.UserShellContract;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public class UserShellModel implements UserShellContract.IModel {
    @Override
    public Observable<ListResult<NovelFrame>> getUserShell(int userId, int page) {
        return CommunityApiServer.get().getUserShell(new UserPageListRequest(userId, page, 15));
    }
}

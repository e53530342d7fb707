/*
 * Lists a user's fans page by page and follows or unfollows a user by id, all through
 * CommunityApiServer.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.ui.contract.CommunityFansContract;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;

public class CommunityFansModel implements CommunityFansContract.IModel{

    @Override
    public Observable<NullResult> follow(int userId) {
        // The int user id is converted to a string because UserPageRequest takes text;
        // HomePageModel builds the same request from a string id.
        return CommunityApiServer.get().followUser(new UserPageRequest(String.valueOf(userId)));
    }

    @Override
    public Observable<ListResult<UserPage>> getFans(int sort, int page) {
        // The parameters arrive as sort then page, but UserPageListRequest takes page first, then
        // sort, then 15.
        return CommunityApiServer.get().getFans(new UserPageListRequest(page,sort,15));
    }

    @Override
    public Observable<NullResult> removeFollow(int userId) {
        // Sends the same request as follow to the removeFollow endpoint.
        return CommunityApiServer.get().removeFollow(new UserPageRequest(String.valueOf(userId)));
    }
}

/*
 * Lists the users being followed, page by page, and follows or unfollows a user, all through
 * CommunityApiServer.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.ui.contract.UserFollowContract;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;

public class UserFollowModel implements UserFollowContract.IModel {
    @Override
    public Observable<ListResult<UserPage>> getFollows(int sort, int page) {
        // The parameters arrive as sort then page but are passed to UserPageListRequest as page,
        // sort, then 15.
        return CommunityApiServer.get().getFollow(new UserPageListRequest(page,sort,15));
    }

    @Override
    public Observable<NullResult> follow(int sort) {
        // The int argument named sort is converted to a string and sent as the UserPageRequest id.
        return CommunityApiServer.get().followUser(new UserPageRequest(String.valueOf(sort)));

    }

    @Override
    public Observable<NullResult> removeFollow(int sort) {
        // Sends the same request as follow to the removeFollow endpoint.
        return CommunityApiServer.get().removeFollow(new UserPageRequest(String.valueOf(sort)));
    }
}

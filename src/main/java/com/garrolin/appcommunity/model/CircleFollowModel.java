package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.entity.TagCircle;
import com.garrolin.appcommunity.server.request.CircleFollowRequest;
import com.garrolin.appcommunity.server.request.UserPageListRequest;
import com.garrolin.appcommunity.ui.contract.CircleFollowContract;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

/**
 * Lists the circles the user follows, 15 per page, and follows or unfollows one of them.
 */
public class CircleFollowModel implements CircleFollowContract.IModel {

    @Override
    public Observable<ListResult<TagCircle>> getFollows(int page, int sort) {
        return CommunityApiServer.get().getFollowTag(new UserPageListRequest(page, sort, 15));
    }

    @Override
    public Observable<NullResult> follow(String tagId, boolean isFollow) {
        // Sends attention type "1" for a book circle and "2" for a tag (callers pass isBook here);
        // the server follows it, or unfollows it when it is already followed.
        return CommunityApiServer.get().followCircle(new CircleFollowRequest(tagId, isFollow ? "1" : "2"));
    }
}

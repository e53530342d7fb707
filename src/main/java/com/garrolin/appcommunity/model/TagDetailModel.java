package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.server.request.CircleFollowRequest;
import com.garrolin.appcommunity.server.request.TagRequest;
import com.garrolin.appcommunity.ui.contract.TagDetailContract;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads a tag's details and changes whether it is followed.
 */
public class TagDetailModel implements TagDetailContract.IModel {
    @Override
    public Observable<TagDetail> getTagDetail(String tagId) {
        return CommunityApiServer.get().getTagDetail(new TagRequest(tagId));
    }

    @Override
    public Observable<NullResult> follow(String tagId) {
        // "2" is the attention type of a tag (a book circle is "1"); the server follows it, or
        // unfollows it when it is already followed, so removeFollow sends the same request.
        return CommunityApiServer.get().followCircle(new CircleFollowRequest(tagId, "2"));
    }
}

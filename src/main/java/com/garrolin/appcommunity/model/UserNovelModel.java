/*
 * Fetches an author's novel list from the community API server in one request, passing the user id
 * through and fixing the request's other two arguments at 1 and 99 on every call.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.AuthorListRequest;
import com.garrolin.appcommunity.ui.contract.UserNovelContract;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public class UserNovelModel implements UserNovelContract.IModel {

    @Override
    public Observable<ListResult<NovelFrame>> getAuthorWorks(String userId) {
        return CommunityApiServer.get().authorNovel(new AuthorListRequest(userId, 1, 99));
    }
}

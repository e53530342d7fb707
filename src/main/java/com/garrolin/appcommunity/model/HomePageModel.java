/*
 * Backs a user's home page. It loads the page as either an author or a regular user, follows or
 * unfollows that user, and files reports. Every call goes to CommunityApiServer with the string
 * user id.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.AuthorRequest;
import com.garrolin.appcommunity.server.request.CommunityReportRequest;
import com.garrolin.appcommunity.ui.contract.HomePageContract;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;

public class HomePageModel implements HomePageContract.IModel{

    @Override
    public Observable<NullResult> follow(String userId) {
        // follow and removeFollow send the same UserPageRequest to different endpoints.
        return CommunityApiServer.get().followUser(new UserPageRequest(userId));
    }

    @Override
    public Observable<UserPage> getAuthorPage(String userId) {
        // The author page wraps the id in AuthorRequest, whereas getUserPage wraps the same id in
        // UserPageRequest.
        return CommunityApiServer.get().authorPage(new AuthorRequest(userId));
    }

    @Override
    public Observable<UserPage> getUserPage(String userId) {
        return CommunityApiServer.get().userPage(new UserPageRequest(userId));
    }

    @Override
    public Observable<NullResult> removeFollow(String userId) {
        return CommunityApiServer.get().removeFollow(new UserPageRequest(userId));
    }

    @Override
    public Observable<NullResult> report(String userId, int type1, int type2, int id) {
        // The user id is passed through as text, and the two type values take the positions where
        // the blog models pass their blog and comment ids.
        return CommunityApiServer.get().report(new CommunityReportRequest(userId, type1, type2,id));
    }
}

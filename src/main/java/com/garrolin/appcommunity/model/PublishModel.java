/*
 * Publishes a post by building the request from the given PublishBuilder and sending it through
 * CommunityApiServer.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appcommunity.server.result.PostResult;
import com.garrolin.appcommunity.ui.contract.PublishContract;

import io.reactivex.rxjava3.core.Observable;

public class PublishModel implements PublishContract.IModel {
    @Override
    public Observable<PostResult> publish(PublishBuilder builder) {
        // builder.build() runs at the moment publish is called.
        return CommunityApiServer.get().publish(builder.build());
    }
}

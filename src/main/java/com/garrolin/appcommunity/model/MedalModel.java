/*
 * Loads a user's medal list by wrapping the string user id in UserPageRequest.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.ui.contract.MedalContract;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;

public class MedalModel implements MedalContract.IModel {

    @Override
    public Observable<ListResult<MedalInfo>> getMedalInfo(String userId) {
        // Returns CommunityApiServer's Observable unchanged.
        return CommunityApiServer.get().userMedal(new UserPageRequest(userId));
    }
}

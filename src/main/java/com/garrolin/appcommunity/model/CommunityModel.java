/*
 * Fetches the community channel list from CommunityApiServer and third-party account info from
 * ServiceApiServer. Neither call takes a request object.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.ui.contract.CommunityContract;
import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public class CommunityModel implements CommunityContract.IModel {

    @Override
    public Observable<ListResult<CommunityChannel>> getChannel() {
        // No arguments are sent; the Observable from the server is returned as is.
        return CommunityApiServer.get().getChannel();
    }

    @Override
    public Observable<ThirdResult> getThirdInfo() {
        // Goes through the shared service library server rather than the community one.
        return ServiceApiServer.get().getThirdInfo();
    }
}

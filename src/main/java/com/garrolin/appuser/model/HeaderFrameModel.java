/*
 * Serves three calls, each delegated to UserApiServer: the frame list, a user's page and the
 * profile update. Each method builds a new request where one is needed and returns the API's
 * Observable without caching.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.appuser.server.request.UpdateUserRequest;
import com.garrolin.appuser.ui.contract.HeaderFrameContract;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;

public class HeaderFrameModel implements HeaderFrameContract.IModel {
    @Override
    public Observable<ListResult<UserFrame>> getFrames() {
        return UserApiServer.get().getFrames();
    }

    @Override
    public Observable<UserPage> getUserPage(String uid) {
        return UserApiServer.get().userPage(new UserPageRequest(uid));
    }

    /**
     * Uses the same mapping as EditModel: -1 for sex or frameId becomes null and any other value
     * becomes its decimal string, so frameId 7 is sent as "7". The request lists frame before sex.
     */
    @Override
    public Observable<NullResult> updateUser(String name,
                                    int sex,
                                    String avatar,
                                    String sign,
                                    String birthday,
                                    int frameId) {
        return UserApiServer.get().updateUser(new UpdateUserRequest(name, avatar, sign, birthday, frameId==-1?null:String.valueOf(frameId),sex==-1?null:String.valueOf(sex)));
    }
}

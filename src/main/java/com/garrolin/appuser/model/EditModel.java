/*
 * Loads a user's page and saves profile edits, both through UserApiServer; updateUser builds its
 * request exactly as EditInfoModel and HeaderFrameModel do.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.request.UpdateUserRequest;
import com.garrolin.appuser.ui.contract.EditContract;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.UserPageRequest;

import io.reactivex.rxjava3.core.Observable;

public class EditModel implements EditContract.IModel {
    @Override
    public Observable<UserPage> getUserPage(String userId) {
        return UserApiServer.get().userPage(new UserPageRequest(userId));
    }

    /**
     * A sex or frameId of -1 is sent as null. For example, sex 1 with frameId -1 sends "1" for sex
     * and null for the frame. The string fields pass through unchanged.
     */
    @Override
    public Observable<NullResult> updateUser(String name, int sex, String avatar, String sign, String birthday,int frameId) {
        return UserApiServer.get().updateUser(new UpdateUserRequest(name, avatar, sign, birthday, frameId==-1?null:String.valueOf(frameId),sex==-1?null:String.valueOf(sex)));
    }
}

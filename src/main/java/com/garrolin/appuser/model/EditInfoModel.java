/*
 * Sends profile edits through UserApiServer.updateUser.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.request.UpdateUserRequest;
import com.garrolin.appuser.ui.contract.EditInfoContract;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public class EditInfoModel implements EditInfoContract.IModel {
    /**
     * A sex or frameId of -1 is sent as null, and any other value goes as its decimal string, so
     * sex 2 becomes "2" and frameId -1 becomes null. The request takes sex last.
     */
    @Override
    public Observable<NullResult> updateUser(String name, int sex, String avatar, String sign, String birthday,int frameId) {
        return UserApiServer.get().updateUser(new UpdateUserRequest(name, avatar, sign, birthday, frameId==-1?null:String.valueOf(frameId),sex==-1?null:String.valueOf(sex)));
    }
}

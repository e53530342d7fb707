/*
 * Sends a logout through UserApiServer, passing deviceToken in a LogoutRequest and returning the
 * API's Observable; this class keeps no state of its own.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.request.LogoutRequest;
import com.garrolin.appuser.ui.contract.SettingContract;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public class SettingModel implements SettingContract.IModel {
    @Override
    public Observable<NullResult> logout(String deviceToken) {
        return UserApiServer.get().logout(new LogoutRequest(deviceToken));
    }
}

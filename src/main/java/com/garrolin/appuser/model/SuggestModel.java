/*
 * Forwards a SuggestRequest built by the caller unchanged to UserApiServer.suggest and returns its
 * Observable; this class adds no fields or validation.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.request.SuggestRequest;
import com.garrolin.appuser.ui.contract.SuggestContract;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public class SuggestModel implements SuggestContract.IModel {
    @Override
    public Observable<NullResult> suggest(SuggestRequest request) {
        return UserApiServer.get().suggest(request);
    }
}

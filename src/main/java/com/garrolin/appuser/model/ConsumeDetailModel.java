/*
 * Fetches one page of consume details for a type through UserApiServer and returns the list
 * Observable as is.
 */
package com.garrolin.appuser.model;

import com.garrolin.appuser.server.api.UserApiServer;
import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.appuser.server.request.ConsumeRequest;
import com.garrolin.appuser.ui.contract.ConsumeDetailContract;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public class ConsumeDetailModel implements ConsumeDetailContract.IModel {
    /**
     * type and page pass straight into ConsumeRequest with a fixed 15 between them; page is
     * neither checked nor adjusted here.
     */
    @Override
    public Observable<ListResult<ConsumeDetail>> getDetail(int type, int page) {
        return UserApiServer.get().consumeDetails(new ConsumeRequest(type,15,page));
    }
}

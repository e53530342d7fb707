/*
 * Declares a paged model that emits a ListResult of Consume records for a given page number, and a
 * view that receives either the unwrapped list or the error that ended the request.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ConsumeContract {

    interface IModel extends IBaseModel {
        Observable<ListResult<Consume>> getConsumes(int page);
    }

    interface IView extends IBaseView {
        void onList(List<Consume> list);

        void onListError(Throwable e);
    }
}

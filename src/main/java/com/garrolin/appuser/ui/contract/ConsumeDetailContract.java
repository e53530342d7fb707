/*
 * Declares a model whose getDetail takes a month and a page and emits a ListResult of
 * ConsumeDetail, and a view that receives either the unwrapped list or the failure Throwable.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ConsumeDetailContract {

    interface IModel extends IBaseModel {
        Observable<ListResult<ConsumeDetail>> getDetail(int month, int page);
    }

    interface IView extends IBaseView {
        void onDetail(List<ConsumeDetail> list);

        void onDetailError(Throwable e);
    }
}

/*
 * Contract for the type screen: the model fetches a SortParamResult without arguments, unlike the
 * rank version, and the view receives a SortParams list or a Throwable.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.apphome.server.entity.SortParams;
import com.garrolin.apphome.server.entity.result.SortParamResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TypeContract {
    interface IView extends IBaseView {
        void onParams(List<SortParams> list);
        void onParamError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<SortParamResult> getSortParam();
    }
}

/*
 * Pairs a model that emits an UpdateResult as an RxJava Observable with a view that receives an
 * UpdateInfo, so some caller must turn the one into the other.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.common.UpdateInfo;
import com.garrolin.libservice.server.entity.common.result.UpdateResult;

import io.reactivex.rxjava3.core.Observable;

public interface AboutContract {

    interface IModel extends IBaseModel {
        Observable<UpdateResult> getUpdate();
    }

    interface IView extends IBaseView {
        void onUpdate(UpdateInfo updateInfo);
    }
}

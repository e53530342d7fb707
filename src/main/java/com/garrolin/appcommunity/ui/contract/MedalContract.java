/*
 * Declares the medal screen's model and view roles: the model fetches a user's medal list by id as
 * an Observable, and the view receives either the list or the error.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MedalContract {
    interface IModel extends IBaseModel {
        /**
         * The user id is a string, and MedalActivity passes its int id converted to one.
         */
        Observable<ListResult<MedalInfo>> getMedalInfo(String userId);
    }

    interface IView extends IBaseView {
        void onMedals(List<MedalInfo> medals);

        void onMedalError(Throwable e);
    }
}

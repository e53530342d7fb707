/*
 * Contract between the home screen's view and model. The model returns Observables for a pop-up
 * ad, update info, a login activity and an ad config list. The view has callbacks for the pop-up,
 * update and login-activity results. The view receives the unwrapped PopAd and UpdateInfo while
 * the model yields their Result types, and LoginActive is the same type on both sides.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.UpdateInfo;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.common.result.UpdateResult;
import com.garrolin.libservice.server.entity.home.AdConfigList;

import io.reactivex.rxjava3.core.Observable;

public interface HomeContract {
    interface IView extends IBaseView {
        void onPopup(PopAd popAd);
        void onUpdate(UpdateInfo updateInfo);
        void onLoginActive(LoginActive loginActive);
    }

    interface IModel extends IBaseModel {
        Observable<PopAdResult> getPop();
        Observable<UpdateResult> getUpdate();
        Observable<LoginActive> loginActive();
        Observable<AdConfigList> getAdConfig();
    }
}

/*
 * Declares a model whose bindWx takes a code, whose bindQQ takes an openId and whose getInfo emits
 * a ThirdResult, and a view that receives ThirdInfo, binding success, errors and plain messages.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.ThirdInfo;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

public interface InfoContract {

    interface IModel extends IBaseModel {
        Observable<NullResult> bindWx(String code);

        Observable<NullResult> bindQQ(String openId);

        Observable<ThirdResult> getInfo();
    }

    interface IView extends IBaseView {
        /**
         * Has no argument, so the view is not told which of the two bindings succeeded.
         */
        void onBindSucc();

        void onInfo(ThirdInfo thirdInfo);

        void onInfoError(Throwable e);

        void showMessage(String msg);
    }
}

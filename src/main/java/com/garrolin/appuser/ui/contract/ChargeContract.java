/*
 * Declares the model and view for a flow that lists ChargeItem entries, creates a payment order,
 * reads upgrade info and reads the user account, with each model call returning an Observable. The
 * view callbacks take unwrapped entities such as Payment and UpGrade rather than the result
 * wrappers the model emits.
 */
package com.garrolin.appuser.ui.contract;

import com.garrolin.appuser.server.entity.ChargeItem;
import com.garrolin.appuser.server.entity.UpGrade;
import com.garrolin.appuser.server.entity.result.ChargeResult;
import com.garrolin.appuser.server.entity.result.UpGradeResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ChargeContract {

    interface IModel extends IBaseModel {
        Observable<ChargeResult> getChargeList();

        /**
         * All four order parameters are passed as strings, so price and number arrive unparsed.
         */
        Observable<PaymentResult> createOrder(String price, String number, String appId, String appKey);

        Observable<UpGradeResult> upGradeInfo();

        Observable<AccountResult> getUserAccount();
    }

    interface IView extends IBaseView {
        void onList(List<ChargeItem> charges);

        void onListError(Throwable e);

        void onCreate(Payment payment, boolean isRefresh);

        void onCreateError(Throwable e);

        void onAccountResult(UserAccount userAccount);

        /**
         * Unlike onListError and onCreateError, this failure callback receives no Throwable.
         */
        void onAccountError();

        void onNextGrade(UpGrade upGrade);
    }
}

/*
 * Connects an auto-purchase list screen to its data source. The model fetches a page of purchase
 * entries and changes their setting, and the view gets the list, an error, or the position of a
 * removed row.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.Purchase;
import com.garrolin.appread.server.entity.result.AutoPurchaseResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Description:自动购买契约类
 */
public interface PurchaseContract {
    interface IView extends IBaseView {
        void onList(List<Purchase> list);

        void onListError(Throwable throwable);

        /**
         * onRemove takes a list position rather than an id.
         */
        void onRemove(int pos);
    }

    interface IModel extends IBaseModel {
        Observable<AutoPurchaseResult> getAuto(int page);

        /**
         * ids, type and auto are all strings, and the reply is an empty NullResult body.
         */
        Observable<NullResult> setAuto(String ids, String type, String auto);
    }
}

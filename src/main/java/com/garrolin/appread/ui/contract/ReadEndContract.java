/*
 * Links the end-of-reading screen with its data source. The model loads the novel's detail and
 * recommended books and changes an auto-purchase setting. The view receives the detail, the
 * recommendations, a novel error, whether the auto-subscribe reset succeeded, and plain messages.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ReadEndContract {
    interface IView extends IBaseView {
        void onNovelError(Throwable throwable);

        void onNovelDetail(NovelDetail novelDetail);

        void onRecBooks(List<NovelFrame> list);

        void onAutoSubscribeReset(boolean isSuccess);

        void showMessage(String msg);
    }

    interface IModel extends IBaseModel {
        Observable<RecBookResult> getRec(String novelId);

        Observable<NovelResult> getDetail(String novelId);

        /**
         * This has the same three-string signature as PurchaseContract.IModel.setAuto.
         */
        Observable<NullResult> setAuto(String ids, String type, String auto);
    }
}

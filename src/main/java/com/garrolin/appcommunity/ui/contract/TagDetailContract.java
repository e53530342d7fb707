/*
 * Pairs a tag detail model with a view. The model loads one tag by its String id and follows it,
 * both as RxJava Observables, and the view gets the detail, messages, and success or error calls
 * for following and removing.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

public interface TagDetailContract {
    interface IModel extends IBaseModel {
        Observable<TagDetail> getTagDetail(String tagId);

        Observable<NullResult> follow(String tagId);
    }

    interface IView extends IBaseView {
        void onTagResult(TagDetail detail);

        void showMessage(String message);

        void onFollowSucc();

        void onFollowError();

        void onRemoveSucc();

        void onRemoveError();

        void onError();
    }
}

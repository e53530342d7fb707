/*
 * Pairs a model that pages tags by keyword and creates a tag from a name and a colour, both as
 * RxJava Observables, with a view for results and failures.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface BlogTagContract {
    interface IModel extends IBaseModel {
        Observable<ListResult<TagItem>> getTags(int page, String keyword);

        Observable<NullResult> createTag(String tagName, String color);
    }

    interface IView extends IBaseView {
        void onError();

        void onResult(List<TagItem> items, String keyword, boolean isSearchFirst);

        /**
         * The created tag's name is passed back because the model call returns only a NullResult.
         */
        void onCreateSucc(String tagName);

        void showMessage(String msg);

        void onCreateError(Throwable e);
    }
}

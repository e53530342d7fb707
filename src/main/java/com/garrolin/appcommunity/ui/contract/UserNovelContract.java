/*
 * Pairs a model that loads an author's works for a String author id, in one call with no page
 * argument, with a view that is told either the novel list or the failure.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface UserNovelContract {
    interface IModel extends IBaseModel {
        Observable<ListResult<NovelFrame>> getAuthorWorks(String authorId);
    }

    interface IView extends IBaseView {
        void onNovelSucc(List<NovelFrame> novels);

        void onNovelFailed(Throwable e);
    }
}

/*
 * Pairs a view that receives a novel's chapter list, an empty notice or an error with a model that
 * fetches one page of chapters as an Observable of ChapterResult.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Description: 目录 契约类
 */
public interface ChaptersContract {
    interface IView extends IBaseView {
        void onChapters(List<Chapter> list);

        void onChaptersEmpty();

        void onChaptersError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        /**
         * Sort, page and size are all strings, so callers format any numbers themselves.
         */
        Observable<ChapterResult> getChapters(String novelId, String sort, String page, String size);
    }
}

/*
 * Defines the category flow. The model fetches the tab list, then the parameters for one tab's
 * rankId, then novels filtered by classify, sort, status and word-count Strings. Each call returns
 * an RxJava Observable of a ServerResult, and the view receives each outcome as a plain list
 * through onSortTab, onParams or onSortNovel.
 */
package com.dalratix.rdxs.ui.contract;

import com.dalratix.rdxs.server.SortResult;
import com.dalratix.rdxs.server.entiity.sort.SortNovel;
import com.dalratix.rdxs.server.entiity.sort.SortNovelResult;
import com.dalratix.rdxs.server.entiity.sort.SortParamResult;
import com.dalratix.rdxs.server.entiity.sort.SortParams;
import com.dalratix.rdxs.server.entiity.sort.SortTab;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 分类页面契约
 */
public interface SortContract {
    interface IView extends IBaseView {
        void onSortTab(List<SortTab> result);

        void onSortError(Throwable throwable);

        void onParams(List<SortParams> result);

        /**
         * Unlike the other two failure callbacks, this one carries no Throwable, so the cause of a
         * failed parameter fetch cannot reach the view.
         */
        void onParamsError();

        void onSortNovel(List<SortNovel> result);

        void onSortNovelError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        /**
         * 标题分类
         */
        Observable<ServerResult<SortResult>> getSortTab();

        /**
         * 根据标题获取参数信息
         */
        Observable<ServerResult<SortParamResult>> getSortParam(int rankId);

        /**
         * 根据筛选获取内容
         */
        Observable<ServerResult<SortNovelResult>> getSortNovel(String classifyId, String sortId, String status, String wordCount);
    }
}

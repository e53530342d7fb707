/*
 * Contract for ranking screens with three model requests: the sort tabs, the parameters for an int
 * rank type, and the novels for a classify, production state, fiction status and rank id, all
 * given as strings. The view has a result and error callback pair for each of the three.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.apphome.server.entity.SortNovel;
import com.garrolin.apphome.server.entity.SortParams;
import com.garrolin.apphome.server.entity.SortTab;
import com.garrolin.apphome.server.entity.result.SortNovelResult;
import com.garrolin.apphome.server.entity.result.SortParamResult;
import com.garrolin.apphome.server.entity.result.SortResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface RankContract {
    interface IView extends IBaseView {

        void onSortTab(List<SortTab> result);

        void onSortError(Throwable throwable);

        void onParams(List<SortParams> list);

        /**
         * Unlike the other two error callbacks, this one receives no Throwable.
         */
        void onParamsError();

        void onSortNovel(List<SortNovel> result);

        void onSortNovelError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<SortResult> getSortTab();

        Observable<SortParamResult> getSortParam(int rankType);

        Observable<SortNovelResult> getSortNovel(String rankClassify, String productionState, String fictionStatus, String rankId);
    }
}

/*
 * Contract for a recommendation list: the model loads a SearchRegionResult for an int type and
 * page, and the view receives the NovelRec items or a Throwable.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.server.entity.result.SearchRegionResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchRecContract {
    interface IView extends IBaseView {
        void onRec(List<NovelRec> result);
        void onRecError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<SearchRegionResult> getRec(int type, int page);
    }
}

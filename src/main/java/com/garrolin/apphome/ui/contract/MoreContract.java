/*
 * Contract for a paged list: the model requests a MoreResult with a max value and a page number,
 * and the view receives a list of NovelRec or a Throwable.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.apphome.server.entity.result.MoreResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MoreContract {
    interface IView extends IBaseView {
        void onList(List<NovelRec> list);
        void onListError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<MoreResult> getMore(int max, int page);
    }
}

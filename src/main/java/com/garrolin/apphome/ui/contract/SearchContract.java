/*
 * Contract for search. The model fetches recommendation data as a SearchTypeResult and runs a
 * keyword search with an int max argument. The view receives search hits as NovelSearch lists and
 * regions as SearchRegion lists, each with its own error callback.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.apphome.server.entity.result.SearchRegion;
import com.garrolin.apphome.server.entity.result.SearchResult;
import com.garrolin.apphome.server.entity.result.SearchTypeResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SearchContract {
    interface IView extends IBaseView {
        void onSearch(List<NovelSearch> result);
        void onSearchError(Throwable throwable);

        void onRegion(List<SearchRegion> list);
        void onRegionError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<SearchTypeResult> getRec();
        Observable<SearchResult> search(String words, int max);
    }
}

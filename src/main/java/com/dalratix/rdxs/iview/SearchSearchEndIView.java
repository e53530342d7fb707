/*
 * Declares the same four methods as SearchEndIView, a SearchBookListBean pair and a
 * RecommendContentListByRegionIdBean pair, so one class can satisfy both with a single set of
 * implementations.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.RecommendContentListByRegionIdBean;
import com.dalratix.rdxs.service.bean.SearchBookListBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface SearchSearchEndIView extends BaseView {

    void SearchBookListReturn(SearchBookListBean data);
    void SearchBookListOnerrowReturn();

    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean data);

    void RecommendContentListByRegionIdOnerrowReturn();
}

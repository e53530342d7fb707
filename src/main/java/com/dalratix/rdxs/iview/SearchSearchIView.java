/*
 * Extends BaseView with two result callbacks and their parameterless partners; the
 * RecommendContentListByRegionId pair matches BookShopMoreIView and both search-end views, while
 * the other pair takes a SearchPageRecommendRegionListBean.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.RecommendContentListByRegionIdBean;
import com.dalratix.rdxs.service.bean.SearchPageRecommendRegionListBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface SearchSearchIView extends BaseView {

    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean data);

    void RecommendContentListByRegionIdOnerrowReturn();
    void SearchPageRecommendRegionListReturn(SearchPageRecommendRegionListBean data) ;
    void SearchPageRecommendRegionListOnerrowReturn();

}

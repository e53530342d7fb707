/*
 * Extends BaseView with one callback taking a RecommendContentListByRegionIdBean and a
 * parameterless partner, the same pair SearchEndIView declares.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.RecommendContentListByRegionIdBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface BookShopMoreIView extends BaseView {


    void RecommendContentListByRegionIdReturn(RecommendContentListByRegionIdBean data);

    void RecommendContentListByRegionIdOnerrowReturn();
}

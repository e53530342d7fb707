/*
 * Declares the same six methods, in the same order and with the same parameter types, as
 * ClassificationIView, so a class implementing one already has every method the other requires.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.dalratix.rdxs.service.bean.ConfigRankConfigListBean;
import com.dalratix.rdxs.service.bean.GetRankListBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ClassificationNewIView extends BaseView {
    void ConfigRankConfigListReturn(ConfigRankConfigListBean data);

    void ConfigRankConfigListOnerrowReturn();


    void GetRankListReturn(GetRankListBean data);

    void GetRankListOnerrowReturn();


    void BookClassifyGetBookClassifyListByParamsReturn(BookClassifyGetBookClassifyListByParamsBean data);

    void BookClassifyGetBookClassifyListByParamsOnerrowReturn();

}

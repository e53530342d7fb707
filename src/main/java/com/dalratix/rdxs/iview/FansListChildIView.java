/*
 * Extends BaseView with two bean callbacks, neither paired with a parameterless method;
 * FansRankListReturn has the same signature as in BookDetailIView.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.FansRankListsBean;
import com.dalratix.rdxs.service.bean.GetFansRankByUserBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface FansListChildIView extends BaseView {
    void GetFansRankByUserReturn(GetFansRankByUserBean bean);
    void FansRankListReturn(FansRankListsBean bean);
}

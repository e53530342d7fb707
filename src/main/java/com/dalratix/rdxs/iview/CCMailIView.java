/*
 * Declares the same listNotices pair as ActionCenterIView, taking a ListNoticesBean or nothing.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.ListNoticesBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface CCMailIView extends BaseView{

    void listNoticesReturn(ListNoticesBean bean);

    void listNoticesOnerrowReturn();
}

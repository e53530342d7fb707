/*
 * Extends BaseView with one pair of callbacks: listNoticesReturn taking a ListNoticesBean, and a
 * parameterless counterpart.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.ListNoticesBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ActionCenterIView extends BaseView{

    void listNoticesReturn(ListNoticesBean bean);

    void listNoticesOnerrowReturn();
}

/*
 * Callbacks that deliver a notice list, or a no-argument signal that loading it failed.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.ListNoticesBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface YYMailIView extends BaseView {
    void listNoticesReturn(ListNoticesBean dataBean);
    void listNoticesOnerrowReturn();

}

/*
 * Declares one pair: UnreadNumReturn taking an UnreadNumBean from libservice, and a parameterless
 * partner.
 */
package com.dalratix.rdxs.iview;

import com.garrolin.libservice.service.bean.UnreadNumBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface MainIView extends BaseView {
    void UnreadNumReturn(UnreadNumBean data);
    void UnreadNumOnerrowReturn();
}

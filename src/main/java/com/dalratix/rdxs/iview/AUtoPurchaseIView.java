/*
 * Extends BaseView with two result callbacks, one taking a SwitchGetSwitchBean and one an
 * RbSuccessBean, each matched by a parameterless counterpart declared right after it.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.SwitchGetSwitchBean;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

/**
 * 自动购买
 */
public interface AUtoPurchaseIView extends BaseView{

    void SwitchGetSwitchListReturn(SwitchGetSwitchBean bean);
    void SwitchGetSwitchListOnerrowReturn();

    void SwitchAddOrCancelSwitchReturn(RbSuccessBean bean);
    void SwitchAddOrCancelSwitchOnerrowReturn();
}

/*
 * Extends BaseView with five bean callbacks, three of them paired with parameterless methods;
 * GetAccountByUserReturn and LorderRecharge have none.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.RbOrderRechargeBean;
import com.dalratix.rdxs.service.bean.RechargeAlipayBean;
import com.dalratix.rdxs.service.bean.RechargeItemBean;
import com.dalratix.rdxs.service.bean.VipUserInfoBean;
import com.garrolin.libservice.service.bean.GetAccountByUserBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface RechageIView extends BaseView {

    void VipUserInfoReturn(VipUserInfoBean data);

    void VipUserInfoOnerrowReturn();


    /**
     * Takes libservice's GetAccountByUserBean, not the AccountGetVipDiscountBean that same-named
     * methods take in BookDetailIView, ReadBookEndIView and ReadDetailIView, so a class
     * implementing this and one of those needs two overloads.
     */
    void GetAccountByUserReturn(GetAccountByUserBean data);

    void GetGearListByUser(RechargeItemBean data);

    void GetGearListByUserOnerrowReturn();


    void OrderGetOrderStatusReturn(RechargeAlipayBean data);

    void OrderGetOrderStatusOnerrowReturn();


    void LorderRecharge(RbOrderRechargeBean data);

}

/*
 * Callbacks a view implements to receive a loaded coupon list or its failure, and refreshed user
 * account data or its failure. Each success callback gets its result bean, and each failure
 * callback takes no arguments.
 */
package com.garrolin.libservice.iview;

import com.garrolin.libservice.service.bean.CouponFindListBean;
import com.garrolin.libservice.service.bean.GetAccountByUserBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface BookCouponListIView extends BaseView {

    /**
     * 优惠券列表加载成功
     */
    void CouponFindListReturn(CouponFindListBean result);

    /**
     * 优惠券列表加载失败
     *
     */
    void CouponFindListOnerrowReturn();


    /**
     * 刷新获取最新的用户账户信息成功
     */
    void  GetAccountByUserReturn(GetAccountByUserBean result);

    /**
     * 刷新获取最新的用户账户信息失败
     *
     */
    void GetAccountByUserOnerrowReturn();
}

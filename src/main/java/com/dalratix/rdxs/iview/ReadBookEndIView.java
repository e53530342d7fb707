/*
 * Extends BaseView with five bean callbacks, each paired with a parameterless method. Four pairs
 * repeat signatures from BookDetailIView, so a shared implementation can serve both.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.service.bean.BookDetailBean;
import com.dalratix.rdxs.service.bean.FindGiftListBean;
import com.dalratix.rdxs.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ReadBookEndIView extends BaseView {
    void BookDetailReturn(BookDetailBean data);
    void BookDetailOnerrowReturn();

    void GetAccountByUserReturn(AccountGetVipDiscountBean data);
    void GetAccountByUserOnerrowReturn();

    void FindGiftListReturn(FindGiftListBean data);
    void FindGiftListOnerrowReturn();

    void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean data);
    void RecommendBookListByBookIdOnerrowReturn();

    /**
     * Named with a trailing s, so it is a different method from SwitchAddOrCancelSwitchReturn in
     * AUtoPurchaseIView even though both take RbSuccessBean.
     */
    void SwitchAddOrCancelSwitchsReturn(RbSuccessBean data);
    void SwitchAddOrCancelSwitchsOnerrowReturn();
}

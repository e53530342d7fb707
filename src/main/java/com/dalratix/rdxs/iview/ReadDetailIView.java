/*
 * Extends BaseView with eight bean callbacks, only three of which have parameterless partners. Two
 * pairs share a parameter type under different names: ChapterListByBookIdReturn and
 * ChapterListByBookId2Return both take ChapterListByBookIdBean, and AddOrDeleteBookRackReturn and
 * AddOrDeleteBookRack1Return both take AddOrDeleteBookRackBean, so an implementer tells the two
 * deliveries apart only by which method is called.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.service.bean.AddOrDeleteBookRackBean;
import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean;
import com.dalratix.rdxs.service.bean.FindGiftListBean;
import com.dalratix.rdxs.service.bean.ReadStartBean;
import com.dalratix.rdxs.service.bean.SwitchIsOpenSwitchBean;
import com.garrolin.rb.libbase.iview.BaseView;

public interface ReadDetailIView extends BaseView {

    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean data);
    void AddOrDeleteBookRackOnerrowReturn();

    void ChapterListByBookIdReturn(ChapterListByBookIdBean data);
    void ChapterListByBookId2Return(ChapterListByBookIdBean data);

    void GetAccountByUserReturn(AccountGetVipDiscountBean data);
    void GetAccountByUserOnerrowReturn();

    void FindGiftListReturn(FindGiftListBean data);
    void FindGiftListOnerrowReturn();

    void AddOrDeleteBookRack1Return( AddOrDeleteBookRackBean data);

    void ReadStartReturn(ReadStartBean bean);

    void SwitchIsOpenSwitchReturn(SwitchIsOpenSwitchBean bean);


}

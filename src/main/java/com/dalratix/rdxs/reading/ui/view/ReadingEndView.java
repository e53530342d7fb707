/*
 * Callbacks ReadingEndPresenter calls on its screen: paired success and error methods for the
 * book-detail, discount and gift requests, a success-only method for recommendations, the
 * auto-subscribe confirmation and a plain message.
 */
package com.dalratix.rdxs.reading.ui.view;

import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.service.bean.BookDetailBean;
import com.dalratix.rdxs.service.bean.FindGiftListBean;
import com.dalratix.rdxs.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.rb.libbase.iview.BaseView;

import java.util.List;

public interface ReadingEndView extends BaseView {
    void onBookDetail(BookDetailBean.DataBean.BookBean result);
    void onBookDetailError();
    void onAutoSubscribeReset(boolean isAuto);

    void showMessage(String msg);

    /**
     * Receives the whole discount response, not only its account info, plus the unchanged
     * pay_type.
     */
    void onDiscountSucc(AccountGetVipDiscountBean result,int pay_type);

    void onDiscountError();

    void onRecommend(List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> recommendBookList);
    void onGiftList(List<FindGiftListBean.DataBean.GiftItem> list,int type);
    void onGiftListError();

}

/*
 * Extends BaseView with ten bean-taking callbacks and nine parameterless partners, nineteen
 * methods in all. ChapterListByBookIdReturn alone lacks a partner. The user-info pair takes a
 * ServerResult wrapping UserResult, while every other result takes its bean directly, and
 * AddOrDeleteThumbReturn is the only one here taking the shared RbSuccessBean.
 */
package com.dalratix.rdxs.iview;

import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.service.bean.AddOrDeleteBookRackBean;
import com.dalratix.rdxs.service.bean.AppCommentListBean;
import com.dalratix.rdxs.service.bean.BookDetailBean;
import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean;
import com.dalratix.rdxs.service.bean.FansRankListsBean;
import com.dalratix.rdxs.service.bean.FindGiftListBean;
import com.dalratix.rdxs.service.bean.RecommendBookListByBookIdBean;
import com.garrolin.libservice.server.entity.UserResult;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.iview.BaseView;

public interface BookDetailIView extends BaseView {
    void userInfoReturn(ServerResult<UserResult> result);
    void userInfoOnerrowReturn();

    void GetAccountByUserReturn(AccountGetVipDiscountBean data);
    void GetAccountByUserOnerrowReturn();

    void FindGiftListReturn(FindGiftListBean data);
    void FindGiftListOnerrowReturn();

    void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean data);
    void RecommendBookListByBookIdOnerrowReturn();

    void BookDetailReturn(BookDetailBean data);
    void BookDetailOnerrowReturn();

    /**
     * Has no parameterless counterpart, unlike each neighbouring result callback; ReadDetailIView
     * declares a method with this same name and parameter type.
     */
    void ChapterListByBookIdReturn(ChapterListByBookIdBean data);

    void AddOrDeleteThumbReturn(RbSuccessBean body);
    void AddOrDeleteThumbOnerrowReturn();

    /**
     * Shares its exact signature with BookHistoryIView, HomeRepairIView and ReadDetailIView, so
     * one implementing class can satisfy all of them with a single method.
     */
    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean data);

    void AddOrDeleteBookRackOnerrowReturn();

    void FansRankListReturn(FansRankListsBean bean);

    void FansRankListOnerrowReturn();

    void AppCommentListReturn(AppCommentListBean data);

    void AppCommentListOnerrowReturn();


}

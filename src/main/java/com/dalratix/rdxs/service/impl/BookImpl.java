/*
 * Book requests: filtered book lists, the bookshelf, book details and recommendations, chapter
 * lists, reading records and reading time, auto-subscribe switches and VIP discounts. Each method
 * follows one pattern: take the RetrofitFactory singleton, create a BookApi, call the BookApi
 * method of the same name with the arguments in the same order, and return the resulting
 * Observable. Nothing is cached, validated or transformed here. The methods share no state beyond
 * the factory instance, so schedulers, error handling and reading the HTTP status out of Response
 * are left to the caller.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.BookApi;
import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.service.bean.AddOrDeleteBookRackBean;
import com.dalratix.rdxs.service.bean.BookDetailBean;
import com.dalratix.rdxs.service.bean.BookListByParamsBean;
import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean;
import com.dalratix.rdxs.service.bean.ReadGetUserReaderTimeBean;
import com.dalratix.rdxs.service.bean.ReadHistoryBean;
import com.dalratix.rdxs.service.bean.RecommendBookListByBookIdBean;
import com.dalratix.rdxs.service.bean.SwitchGetSwitchBean;
import com.dalratix.rdxs.service.bean.SwitchIsOpenSwitchBean;
import com.dalratix.rdxs.service.bean.UserBookRackListBean;
import com.dalratix.rdxs.service.services.BookService;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;

public class BookImpl implements BookService {

    /**
     * 书籍筛选
     */
    @Override
    public Observable<Response<BookListByParamsBean>> GetBookListByParams(String businessBookType,
                                                                          String pageSize,
                                                                          String pageNum,
                                                                          String keyWord,
                                                                          String cateCode,
                                                                          String updateType,
                                                                          String startWordNum,
                                                                          String endWordNum) {
       // All eight filter values are Strings and go through in declaration order, with pageSize
       // before pageNum, which is the reverse of GetUserBookRackList, so call sites must keep this
       // order.
       return RetrofitFactory.getInstance().create(BookApi.class)
               .GetBookListByParams(businessBookType,
                       pageSize,
                       pageNum,
                       keyWord,
                       cateCode,
                       updateType,
                       startWordNum,
                       endWordNum);
    }

    /**
     * 书籍筛选
     */
    @Override
    public Observable<Response<BookListByParamsBean>> GetBookListByParamsNew(String businessBookType, String pageSize, String pageNum, String keyWord, String cateCode, String updateType, String startWordNum, String endWordNum) {
       // Takes the same eight arguments in the same order as GetBookListByParams but routes them
       // to the separate BookApi method GetBookListByParamsNew, so the endpoint reached depends
       // only on which of the two the caller picks.
       return RetrofitFactory.getInstance().create(BookApi.class)
               .GetBookListByParamsNew(businessBookType,
                       pageSize,
                       pageNum,
                       keyWord,
                       cateCode,
                       updateType,
                       startWordNum,
                       endWordNum);
    }

    /**
     * 获取书架
     */

    @Override
    public Observable<Response<UserBookRackListBean>> GetUserBookRackList(int pageNum, int pageSize) {
        // Unlike the other paging calls in this class, page number and size are ints here, and the
        // page number comes first.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .GetUserBookRackList(pageNum, pageSize);
    }

    /**
     * 添加或移除书架
     */
    @Override
    public Observable<Response<AddOrDeleteBookRackBean>> AddOrDeleteBookRack(@Body RequestBody body) {
        // The caller builds the body, so whatever selects adding or removing must already be in
        // it; this method only forwards it.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .AddOrDeleteBookRack(body);
    }

    /**
     * 书籍详情页封面部分
     */
    @Override
    public Observable<Response<BookDetailBean>> BookDetail(String bookId) {
        // bookId is a String and passes through as given.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .BookDetail(bookId);
    }

    /**
     * 根据书籍id获取推荐书籍列表
     */
    @Override
    public Observable<Response<RecommendBookListByBookIdBean>> RecommendBookListByBookId(String bookId) {
        // Only the book id is sent; the recommendations come back as
        // RecommendBookListByBookIdBean.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .RecommendBookListByBookId(bookId);
    }

    /**
     * 通过书籍Id获取章节列表
     */
    @Override
    public Observable<Response<ChapterListByBookIdBean>> ChapterListByBookId(String bookId,
                                                                             String customChapterNumber,
                                                                             String defaultChapterNumber,
                                                                             String fileChapterNumber) {
        // The three chapter-number strings follow bookId and are forwarded by position, so their
        // order must match BookApi.ChapterListByBookId.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .ChapterListByBookId(bookId,
                        customChapterNumber,
                        defaultChapterNumber,
                        fileChapterNumber);
    }

    /**
     * 获取阅读进度
     */
    @Override
    public Observable<Response<ReadHistoryBean>> GetUserReadRecordList(String pageNum, String pageSize) {

        // Read records are paged with String values, pageNum first.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .GetUserReadRecordList(pageNum, pageSize);
    }

    /**
     * 获取用户开启的自动订阅
     */
    @Override
    public Observable<Response<SwitchGetSwitchBean>> SwitchGetSwitchList(String pageNum, String pageSize) {
        // Paged the same way as the read records: Strings, pageNum first.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .SwitchGetSwitchList(pageNum, pageSize);
    }

    /**
     * 添加开启自动订阅或取消
     */
    @Override
    public Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitch(@Body RequestBody body) {
        // Forwards a prebuilt body to BookApi.SwitchAddOrCancelSwitch; SwitchAddOrCancelSwitchs
        // below reaches a separate endpoint.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .SwitchAddOrCancelSwitch(body);
    }

    /**
     * 获取用户当前阅读时间
     */
    @Override
    public Observable<Response<ReadGetUserReaderTimeBean>> ReadGetUserReaderTime() {
        // Takes no arguments; the result is the server's value for the current reading time.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .ReadGetUserReaderTime();
    }

    /**
     * 判断全书开启自动订阅状态
     */
    @Override
    public Observable<Response<SwitchIsOpenSwitchBean>> SwitchIsOpenSwitch(String bookId) {
        // Sends only bookId and returns the switch state as SwitchIsOpenSwitchBean.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .SwitchIsOpenSwitch(bookId);
    }

    /**
     * 根据书籍id判断折扣等级
     */
    @Override
    public Observable<Response<AccountGetVipDiscountBean>> AccountGetVipDiscount(String bookId) {
        // Sends only bookId; the discount level comes back as AccountGetVipDiscountBean.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .AccountGetVipDiscount(bookId);
    }

    /**
     * 阅读记录添加或删除
     */
    @Override
    public Observable<Response<RbSuccessBean>> AddOrDeleteUserReadRecord(RequestBody body) {
        // The body must already say whether the record is added or deleted.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .AddOrDeleteUserReadRecord(body);
    }


    /**
     * 添加开启自动订阅或取消
     */
    @Override
    public Observable<Response<RbSuccessBean>> SwitchAddOrCancelSwitchs(RequestBody body) {
        // Calls BookApi.SwitchAddOrCancelSwitchs rather than SwitchAddOrCancelSwitch. Both take a
        // body and return RbSuccessBean, so the endpoint used is decided only by which method the
        // caller invokes.
        return RetrofitFactory.getInstance().create(BookApi.class)
                .SwitchAddOrCancelSwitchs(body);
    }

}

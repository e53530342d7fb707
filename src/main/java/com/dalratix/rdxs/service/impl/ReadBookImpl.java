/*
 * Reader-screen requests: reading start and end, chapter content, paragraph comment counts and
 * lists, adding, liking and deleting paragraph comments, auto-subscribe, single-chapter purchase,
 * and the voice list. Query-style methods forward their arguments straight to a ReadBookApi from
 * the shared RetrofitFactory and return an Observable of Response. The write helpers instead put
 * string fields into a HashMap and convert it with MapToJsonUtil.MapToJson into a RequestBody.
 * They return an Observable of RbSuccessBean without the Response wrapper. The map keys are the
 * field names the request carries, so renaming a key changes what is sent.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.reading.entity.Voice;
import com.dalratix.rdxs.service.api.ReadBookApi;
import com.dalratix.rdxs.service.bean.ChapterGetChapterContentBean;
import com.dalratix.rdxs.service.bean.ParagraphCommListBean;
import com.dalratix.rdxs.service.bean.ParagraphCommNumListBean;
import com.dalratix.rdxs.service.bean.ReadStartBean;
import com.dalratix.rdxs.service.services.ReadBookService;
import com.garrolin.rb.libbase.bean.RbSuccessBean;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

public class ReadBookImpl implements ReadBookService {
    /**
     * 阅读开始
     */
    @Override
    public Observable<Response<ReadStartBean>> ReadStart(RequestBody body) {
        // ReadStart and ReadEnd both take a body built by the caller.
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .ReadStart(body);
    }


    @Override
    public Observable<Response<RbSuccessBean>> ReadEnd(RequestBody body) {
        // Forwards the caller's body unchanged, as ReadStart does.
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .ReadEnd(body);
    }

    @Override
    public Observable<Response<ChapterGetChapterContentBean>> readContent(String bookId, String chapterId) {
        // Calls GetChapterContent on ReadBookApi; the service-facing name readContent differs from
        // the API method.
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .GetChapterContent(bookId, chapterId);
    }

    @Override
    public Observable<Response<ParagraphCommNumListBean>> getSegments(String bookId, String chapterId) {
        // Fetches ParagraphCommNumListBean for one chapter of one book.
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .getSegments(bookId, chapterId);
    }

    @Override
    public Observable<Response<ParagraphCommListBean>> getSegmentList(String bookId, String chapterId, String currentPage, String defaultPageSize, String filePageSize) {
        // Five strings go by position: book, chapter, current page, then defaultPageSize and
        // filePageSize.
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .getSegmentList(bookId, chapterId, currentPage, defaultPageSize, filePageSize);
    }

    @Override
    public Observable<RbSuccessBean> addSegment(String bookId, String chapterId, String paragraphIndex, String commentContent, String paragraphContent) {
        // All five values are stored as given, so a null argument stays null in the map; how it is
        // then written depends on MapToJson.
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("paragraphIndex", paragraphIndex);
        map.put("commentContent", commentContent);
        map.put("paragraphContent", paragraphContent);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .addParagraphComment(body);
    }

    @Override
    public Observable<RbSuccessBean> addSegmentThumb(int resourceId) {
        Map<String, Object> map = new HashMap<>();
        // thumbType is always the fixed string "2" in this method; only resourceId varies.
        map.put("thumbType", "2");
        // The int id becomes its decimal text; for example, 305 is sent as "305".
        map.put("resourceId", String.valueOf(resourceId));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .addOrDeleteThumb(body);
    }

    /**
     * 删除段评
     *
     * @param commentId 段评id
     */
    @Override
    public Observable<RbSuccessBean> deleteSegment(int commentId) {
        Map<String, Object> map = new HashMap<>();
        // The id is converted to text the same way; for example, 17 becomes "17".
        map.put("commentId", String.valueOf(commentId));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .deleteParagraphComment(body);
    }

    /**
     * 设置自动订阅
     *
     * @param switchType 类型
     * @param resourceId 资源id
     * @param isOpen 是否开启
     * */
    @Override
    public Observable<RbSuccessBean> setAuto(String switchType, String resourceId, String isOpen) {
        Map<String, Object> map = new HashMap<>();
        map.put("switchType", switchType);
        map.put("resourceId", resourceId);
        // isOpen is already a String, so String.valueOf only turns a null into the text "null".
        // switchType and resourceId are put as given, so a null stays null.
        map.put("isOpen", String.valueOf(isOpen));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .setAutoSubscribe(body);
    }

    /**
     * 单章订阅
     * @param viewType 购买类型
     * @param consumeType 消费类型
     * @param bookId 书籍id
     * @param productId 章节id
     * @param buyCount 订阅章节数
     * */
    @Override
    public Observable<RbSuccessBean> buySingle(String viewType, String consumeType, String bookId, String productId, String buyCount) {
        Map<String, Object> map = new HashMap<>();
        map.put("viewType", viewType);
        map.put("consumeType", consumeType);
        // String.valueOf leaves non-null String arguments unchanged and turns a null one into
        // "null". viewType and consumeType are put directly.
        map.put("bookId", String.valueOf(bookId));
        map.put("productId", String.valueOf(productId));
        map.put("buyCount", String.valueOf(buyCount));
        RequestBody body = MapToJsonUtil.MapToJson(map);
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .buySingle(body);
    }

    @Override
    public Observable<Response<ServerResult<ListResult<Voice>>>> getVoice() {
        // The voice list comes nested as ServerResult of ListResult of Voice inside Response,
        // deeper than the other results in this class.
        return RetrofitFactory.getInstance().create(ReadBookApi.class)
                .getVoice();
    }
}

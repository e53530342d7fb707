/*
 * Callbacks a reading screen implements to receive results: chapter lists and content, pages
 * scrolled or preloaded before and after the current one, purchase, discount and auto-subscribe
 * outcomes, paragraph comments and thumbs, gifts, voices and shelf adds. It extends BaseView only,
 * and every method returns void, so each result reaches the screen as a call rather than a return
 * value.
 */
package com.dalratix.rdxs.reading.ui.view;

import com.dalratix.rdxs.reading.entity.Voice;
import com.dalratix.rdxs.reading.model.TxtPage;
import com.dalratix.rdxs.service.bean.AccountGetVipDiscountBean;
import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean;
import com.dalratix.rdxs.service.bean.FindGiftListBean;
import com.dalratix.rdxs.service.bean.ParagraphCommListBean;
import com.dalratix.rdxs.service.bean.ParagraphCommNumListBean;
import com.dalratix.rdxs.service.bean.ReadStartBean;
import com.garrolin.rb.libbase.iview.BaseView;

import java.util.List;

public interface ReadingView extends BaseView{
    void loadContent(boolean shouldShowLoading, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean needAutoAdjust);

    /**
     * Besides the chapter list, this carries the book title and id, the chapter to open, the four
     * flags isAddHead, reset, openBookDetail and shouldShowDirectory, and the selectHistorytoStart
     * number.
     */
    void onDirectorySucc(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> list, boolean isAddHead, boolean reset, String title, String bookId, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean currentChapter, boolean openBookDetail, int selectHistorytoStart, boolean shouldShowDirectory);

    void onDirectoryFailed();

    void ChapterListByBookIdReturn(ChapterListByBookIdBean chapterListBean);
    void preloadNext(int startChapterOrder, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean currentChapter);

    void preloadPrev(int startChapterOrder, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean currentChapter);

    void onSubscribeSucc(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean, int subscribeSize, boolean AutoSubScribe);

    void showMessage(String msg);

    void onAutoSubscribe(boolean isAutoBuy, boolean showMessage);

    /**
     * scrollPre and scrollNext deliver a page list with a start index, while updatePrePage and
     * updateNextPage take only the index.
     */
    void scrollPre(List<TxtPage> pages, boolean isEnd, int start);

    void updatePrePage(int start);

    void updateNextPage(int start);

    void scrollNext(List<TxtPage> pages, boolean isLastPage, int start);


    /**
     * Unlike ReadingEndView's method of the same name, this one also takes the auto-subscribe flag
     * and a chapter, passed under the parameter name bookDetailBean.
     */
    void onDiscountSucc(AccountGetVipDiscountBean resultBean, int type, boolean autoSubScribe, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean bookDetailBean);

    void onDiscountError();

    /**
     * Compared with ReadingEndView's version, this adds a second flag named true_ and the chapter
     * the reset applies to.
     */
    void onAutoSubscribeReset(boolean isAutoBuy, boolean true_, ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapterBean);

    /**
     * Both locked-scroll callbacks take a chapter and a reloadAdjacent flag.
     */
    void onScrollPrevLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean reloadAdjacent);
    void onScrollNextLocked(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter, boolean reloadAdjacent);
    void onSegmentsList(List<ParagraphCommNumListBean.DataBean.ListBeanX.ListBean> list, int type);
    void onSegmentComments(List<ParagraphCommListBean.DataBean.ParaComment> list, int position_foot, int position_pager, int type, String title);
    void onDeleteSegment(int position_foot, int position_pager, String content);
    void onAddThumb(int position_foot, int position_pager);
    void addSegmentSucc(int type, String content, int position);

    void onGiftList(List<FindGiftListBean.DataBean.GiftItem> list, int type);
    void ReadStartReturn(ReadStartBean readStartBean);
    void onGiftListError();

    void onVoiceList(List<Voice> data);

    void addShelfSucc(boolean auto);
}

/*
 * Completes ScrollPreConsumer's third-party path. The fetched text is saved unencrypted to the
 * cache file named by the reply's pay and lock flags, then paginated and scrolled to as the
 * previous chapter. The presenter, book id, chapter, loader, reset flag and index all come from
 * the consumer it was built with.
 */
package com.garrolin.appread.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.burst.k17reader_sdk.Model.BaseBean;
import com.burst.k17reader_sdk.Model.ChapterContentDTO;
import com.burst.k17reader_sdk.exception.ApiException;
import com.burst.k17reader_sdk.observer.onRequestFinishedListener;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.server.entity.result.ReadResult;

import java.util.List;

class ScrollPreContentListener extends onRequestFinishedListener<BaseBean<ChapterContentDTO>> {
    final ScrollPreConsumer consumer;
    final ReadResult result;

    ScrollPreContentListener(ScrollPreConsumer consumer, ReadResult result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void onNext(BaseBean<ChapterContentDTO> chapterContentDTOBaseBean) {
        String content = chapterContentDTOBaseBean.content.chapterContent;
        // Saved before paginating, the same order ScrollPreConsumer uses on its server path.
        consumer.presenter.saveChapterContent(consumer.novelId, String.valueOf(consumer.chapter.getChapterId()), content, result.isPay(), result.isLock(), false);
        try {
            List<TxtPage> chapterPages = consumer.loader.loadChapterPages(consumer.chapter);
            consumer.presenter.getView().scrollPre(chapterPages, consumer.reset, consumer.chapterIndex);
        } catch (Exception e2) {
            e2.printStackTrace();
            ToastUtils.showShort("章节加载失败");
        }
    }

    @Override
    protected void onError(ApiException e) {
        super.onError(e);
        // Provider errors run the base listener first, then show the off-shelf toast; scrollPre is
        // not called.
        ToastUtils.showShort("书籍已下架");
    }
}

package com.dalratix.rdxs.reading.page;

import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean;
import com.dalratix.rdxs.util.manager.UserManager;
import com.garrolin.rb.libbase.common.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Reads chapter text from the local book cache; each chapter is one file under
 * BOOK_CACHE_PATH/<bookId>/.
 */
public class LocalPageLoader extends PageLoader {
    public LocalPageLoader(PageView pageView, String bookID, ChapterListBean bean) {
        super(pageView, bookID, bean);
    }

    @Override
    protected BufferedReader getChapterReader(ChapterListBean chapterListBean, String bookId) throws Exception {
        File file;
        // Paid locked chapters use "<chapterId>_clip.acg", paid unlocked ones
        // "<chapterId>_<userId>.acg", free ones "<chapterId>.acg".
        if (chapterListBean.isPay()) {
            if (chapterListBean.isLock()) {
                file = new File(Constants.BOOK_CACHE_PATH
                        + bookId
                        + File.separator
                        + chapterListBean.getChapterId()
                        + "_clip.acg");
            } else {
                // The file is per user, e.g. book "12", chapter "34", user "56" gives
                // ".../12/34_56.acg".
                file = new File(Constants.BOOK_CACHE_PATH
                        + bookId
                        + File.separator
                        + chapterListBean.getChapterId()
                        + "_"
                        + UserManager.getInstance().getUserId()
                        + ".acg");
            }
        } else {
            file = new File(Constants.BOOK_CACHE_PATH
                    + bookId
                    + File.separator
                    + chapterListBean.getChapterId()
                    + ".acg");
        }
        // A missing file yields null rather than an exception; the caller owns and must close the
        // returned reader.
        if (!file.exists()) {
            return null;
        } else {
            FileReader fileReader = new FileReader(file);
            return new BufferedReader(fileReader);
        }
    }
}

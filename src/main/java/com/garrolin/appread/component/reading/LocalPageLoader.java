/*
 * Resolves which cached chapter file to read and opens it as a buffered character reader for the
 * PageLoader base class. The file name depends on whether the chapter is paid and locked. The path
 * is bookCacheDir + bookId + separator + name, so any separator between the cache directory and
 * bookId must come from bookCacheDir itself. For a free chapter with bookId "b1" and chapterId 7,
 * the file is bookCacheDir + "b1/7.acg".
 */
package com.garrolin.appread.component.reading;

import com.garrolin.libservice.app.AppConstants;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;

/**
 * Reads chapter text from the local book cache; each chapter is one file under
 * bookCacheDir/<bookId>/.
 */
public class LocalPageLoader extends PageLoader {
    /**
     * Takes no work of its own; the view, book and starting chapter go straight to PageLoader.
     */
    public LocalPageLoader(PageView pageView, String bookID, Chapter chapter) {
        super(pageView, bookID, chapter);
    }

    @Override
    protected BufferedReader openReader(Chapter chapter, String bookId) throws Exception {
        File file;
        // A paid locked chapter reads "<id>_clip.acg", a paid unlocked chapter reads
        // "<id>_<user>.acg", and any free chapter reads "<id>.acg".
        if (chapter.isPay()) {
            if (chapter.isLock()) {
                file = new File(AppConstants.bookCacheDir
                        + bookId
                        + File.separator
                        + chapter.getChapterId()
                        + "_clip.acg");
            } else {
                // The unlocked copy is per user and keyed by getCmUserId2, so a different
                // signed-in user resolves to a different file.
                file = new File(AppConstants.bookCacheDir
                        + bookId
                        + File.separator
                        + chapter.getChapterId()
                        + "_"
                        + UserInfoManager.getInstance().getCmUserId2()
                        + ".acg");
            }
        } else {
            file = new File(AppConstants.bookCacheDir
                    + bookId
                    + File.separator
                    + chapter.getChapterId()
                    + ".acg");
        }
        // A missing file throws, so the loader asks for the chapter; the caller owns and must
        // close the returned reader.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        } else {
            // FileReader decodes with the platform default charset.
            FileReader fileReader = new FileReader(file);
            return new BufferedReader(fileReader);
        }
    }
}

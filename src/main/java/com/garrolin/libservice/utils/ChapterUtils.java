/*
 * Opens the reader for a chosen chapter through an ARouter route, and sorts chapter lists by their
 * sort number.
 */
package com.garrolin.libservice.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterUtils {
    public static void openChapter(int bookId, List<Chapter> list, boolean local, String bookName, int chapterId) {
        if (list.isEmpty()) {
            ToastUtils.showShort("暂无可阅读章节~");
            return;
        }
        // If no chapter has the requested id, the first chapter is opened; an empty list is
        // refused earlier with a toast because list.get(0) would fail.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChapterId() == chapterId) {
                index = i;
                break;
            }
        }
        ARouter.getInstance()
                .build("/read/read")
                .withString("bookId", String.valueOf(bookId))
                .withSerializable("chapter", list.get(index))
                .withBoolean("isLocal", local)
                .withString("bookName", bookName)
                .withBoolean("onShelf", true)
                .navigation();
    }

    public static List<Chapter> sortChapters(List<Chapter> chapters) {
        List<Chapter> list = new ArrayList<>();
        if (chapters != null && !chapters.isEmpty()) {
            list.addAll(chapters);
            // Sorts a copy ascending by sortNum, then renumbers from zero; the Chapter objects are
            // shared with the input list, so their sortNum changes there too. Example: sortNums 5,
            // 2, 9 come out in order 2, 5, 9, renumbered 0, 1, 2.
            Collections.sort(list, (o1, o2) -> o1.getSortNum() - o2.getSortNum());
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSortNum(i);
            }
        }
        return list;
    }
}

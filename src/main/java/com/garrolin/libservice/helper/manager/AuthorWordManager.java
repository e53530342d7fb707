/*
 * In-memory, process-wide cache of author notes grouped by chapter id. insert adds one note,
 * replacing a note in that chapter that has the same non-null packId. putWords replaces a
 * chapter's whole list, and delete removes it. All three are synchronized on the instance, so
 * concurrent writers cannot corrupt the map.
 */
package com.garrolin.libservice.helper.manager;

import com.garrolin.libservice.server.entity.read.AuthorWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节作者说的缓存，按章节id分组
 */
public class AuthorWordManager {

    private static volatile AuthorWordManager instance;

    private final Map<Integer, List<AuthorWord>> words = new HashMap<>();

    public static AuthorWordManager getInstance() {
        if (instance == null) {
            synchronized (AuthorWordManager.class) {
                if (instance == null) {
                    instance = new AuthorWordManager();
                }
            }
        }
        return instance;
    }

    private AuthorWordManager() {
    }

    /** 加入一条，同一packId的旧记录被替换 */
    public synchronized void insert(AuthorWord word) {
        // Matching happens only within the same chapter. A stored note with a null packId is never
        // replaced; later inserts are added beside it.
        List<AuthorWord> list = words.get(word.getChapterId());
        if (list == null) {
            list = new ArrayList<>();
            words.put(word.getChapterId(), list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPackId() != null && list.get(i).getPackId().equals(word.getPackId())) {
                list.set(i, word);
                return;
            }
        }
        list.add(word);
    }

    public synchronized void putWords(int chapterId, List<AuthorWord> list) {
        // The given list object itself is stored, so later insert calls for this chapter change
        // the caller's list.
        words.put(chapterId, list);
    }

    public synchronized void delete(int chapterId) {
        words.remove(chapterId);
    }
}

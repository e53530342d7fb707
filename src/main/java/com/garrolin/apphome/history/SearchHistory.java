/*
 * Keeps the ten newest search terms, newest first, as one string stored in Hawk under HISTORY_KEY
 * and split on commas when read. A single lazily created instance is shared. addHistory moves
 * repeats to the front and trims the list to ten.
 */
package com.garrolin.apphome.history;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.libservice.helper.text.StringListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SearchHistory instance;
    public final static String HISTORY_KEY = "tagHawkSearchHistory";

    private SearchHistory() {
    }

    public static SearchHistory getInstance() {
        if (instance == null) {
            synchronized (SearchHistory.class) {
                if (instance == null) {
                    instance = new SearchHistory();
                }
            }
        }
        return instance;
    }

    public void addHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Commas are removed because they separate entries when the stored string is split; " a,b
        // " becomes "ab".
        String his = text.replaceAll(",", "").trim();
        if (TextUtils.isEmpty(his)) return;

        String preHistory = Hawk.get(HISTORY_KEY);
        // Hawk returns null for a missing key, which isEmpty treats like an empty string, so the
        // first term is stored alone.
        if (!TextUtils.isEmpty(preHistory)) {
            List<String> saveHistory = new ArrayList<>(Arrays.asList(preHistory.split(",")));
            // A repeat is removed before being re-added at index 0, so it moves to the front
            // instead of appearing twice.
            if (saveHistory.contains(his)) {
                saveHistory.remove(his);
            }
            saveHistory.add(0, his);
            // An insert into a full list of ten gives eleven entries; the first ten are kept and
            // the oldest is dropped.
            if (saveHistory.size() > 10) {
                Hawk.put(HISTORY_KEY, StringListUtil.join(saveHistory.subList(0, 10)));
            } else {
                Hawk.put(HISTORY_KEY, StringListUtil.join(saveHistory));
            }
        } else {
            Hawk.put(HISTORY_KEY, his);
        }
    }

    public void clearHistory() {
        // An empty string reads back as no history in getHistory.
        Hawk.put(HISTORY_KEY, "");
    }

    public List<String> getHistory() {
        if (TextUtils.isEmpty(Hawk.<String>get(HISTORY_KEY))) {
            return new ArrayList<>();
        }
        String preHistory = Hawk.get(HISTORY_KEY);
        List<String> saveHistory = new ArrayList<>(Arrays.asList(preHistory.split(",")));
        // subList returns a view backed by saveHistory, not a separate list.
        if (saveHistory.size() > 10) {
            return saveHistory.subList(0, 10);
        }
        return saveHistory;
    }
}

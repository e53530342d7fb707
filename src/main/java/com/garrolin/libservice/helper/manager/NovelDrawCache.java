/*
 * Holds NovelDraw records from AppDataBase's novelDrawDao in an in-memory map keyed by chapter id.
 * Each database call runs on the RxJava io scheduler and delivers its result on the Android main
 * thread. loadByNovel groups one novel's rows into the map through cacheDraws, and delete removes
 * the map entry keyed by the same id once the row is deleted. getDraws and putDraws read and write
 * the map directly, with no database access.
 */
package com.garrolin.libservice.helper.manager;

import android.annotation.SuppressLint;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.util.logger.LogUtil;
import com.garrolin.libservice.server.entity.read.NovelDraw;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NovelDrawCache {

    public static final String TAG = "u0";

    public volatile static NovelDrawCache instance;

    /**
     * Chapter id to that chapter's draws; entries are replaced whole by cacheDraws and putDraws,
     * never merged.
     */
    private Map<Integer, List<NovelDraw>> drawCache = new HashMap<>();

    public static NovelDrawCache getInstance() {
        if (instance == null) {
            synchronized (NovelDrawCache.class) {
                if (instance == null) {
                    instance = new NovelDrawCache();
                }
            }
        }
        return instance;
    }

    private NovelDrawCache() {

    }

    /**
     * Runs after the DAO delete returns and removes the entry keyed by the id passed to delete,
     * whatever count comes back.
     */
    private void removeFromCache(int chapterId, Integer integer) throws Throwable {
        drawCache.remove(chapterId);
    }

    /**
     * 按章节分组缓存
     */
    private void cacheDraws(List list) throws Throwable {
        // Null or empty input has nothing to group, so the map is left as it was.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Sorts the caller's list in place by chapter id so each chapter's draws sit next to each
        // other and one pass can cut them into groups.
        Collections.sort(list, (o1, o2) -> ((NovelDraw)o1).getChapterId() - ((NovelDraw)o2).getChapterId());
        // 0 marks that no group has been started yet; chapterId and draws together hold the group
        // being built.
        int chapterId  = 0;
        List<NovelDraw> draws = new ArrayList<>();
        for (int i  = 0; i < list.size(); i++) {
            NovelDraw draw = (NovelDraw) list.get(i);
            // Example with chapter ids [3,3,5]: the first draw starts group 3, the second joins
            // it, the third stores {3:[a,b]} and starts group 5, and the last-index check stores
            // {5:[c]}.
            if (draw.getChapterId() != chapterId) {
                // 如果draws不为空、chapterid不为0
                if (chapterId != 0 && !draws.isEmpty()) {
                    // Stores a copy because draws is cleared and reused for the next group.
                    this.drawCache.put(chapterId, new ArrayList<>(draws));
                    draws.clear();
                    draws.add(draw);
                    chapterId = draw.getChapterId();
                } else { // draws为空或chapterid为0
                    draws.add(draw);
                    chapterId = draw.getChapterId();
                }
            } else {
                draws.add(draw);
            }
            // The last element is never followed by a chapter change, so the final group is stored
            // here; a one-item list gets its single group this way.
            if (i == list.size() - 1) {
                this.drawCache.put(chapterId, new ArrayList<>(draws));
            }
        }
    }

    /**
     * Returns null for a chapter never cached or already removed; the stored list itself is
     * returned, so changes to it change the cache.
     */
    public List<NovelDraw> getDraws(int chapterId) {
        return drawCache.get(chapterId);
    }

    /**
     * checkResult is suppressed because the Disposable from subscribe is not kept, so a caller
     * cannot cancel the query.
     */
    @SuppressLint("checkResult")
    public void loadAll() {
        Observable.create((ObservableEmitter<List<NovelDraw>> emitter) ->
                emitter.onNext(AppDataBase.getInstance(BaseApplication.getContext()).novelDrawDao().getAll()))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<NovelDraw>>) list -> {

                }, e -> {
                    if (e != null) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * Queries one novel's draws off the main thread and groups them into the map on the main
     * thread; errors are dropped without logging.
     */
    public void loadByNovel(String novelId) {
        Observable.create((ObservableEmitter<List<NovelDraw>> emitter) ->
                emitter.onNext(AppDataBase.getInstance(BaseApplication.getContext()).novelDrawDao().queryByNovel(novelId)))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cacheDraws, e -> {});
    }

    @SuppressLint("checkResult")
    public void delete(int id) {
        Observable.create((ObservableEmitter<Integer> emitter) ->
                emitter.onNext(AppDataBase.getInstance(BaseApplication.getContext()).novelDrawDao().deleteById(id)))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> removeFromCache(id, integer), e -> {
                    if (e != null) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * Only writes the row; the map is not touched, so getDraws shows the new draw only after a
     * later loadByNovel or putDraws.
     */
    @SuppressLint("checkResult")
    public void insert(NovelDraw draw) {
        Observable.create((ObservableEmitter<Long> emitter) ->
                emitter.onNext(AppDataBase.getInstance(BaseApplication.getContext()).novelDrawDao().insert(draw)))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {

                }, e -> {
                    if (e != null) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show through getDraws.
     */
    public void putDraws(int chapterId, List<NovelDraw> draws) {
        this.drawCache.put(chapterId, draws);
    }
}

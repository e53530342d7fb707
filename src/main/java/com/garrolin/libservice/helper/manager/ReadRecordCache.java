/*
 * Copies the readRecordDao table of AppDataBase into an in-memory list so getRecord can find a
 * novel's reading record without a query. loadRecords fills the list from the database. insert and
 * delete change the table on the io scheduler and then call reloadFromDb, which rereads every row
 * and replaces the list on the main thread. The list is only ever cleared and refilled, never
 * patched, so after each write it matches the table once the reload has run.
 */
package com.garrolin.libservice.helper.manager;

import android.annotation.SuppressLint;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.util.logger.LogUtil;
import com.garrolin.libservice.server.entity.read.ReadRecord;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReadRecordCache {

    public static final String TAG = "x0";

    public static volatile ReadRecordCache instance;

    /**
     * Written only by setRecords and refreshRecords, both of which run in main-thread subscribers.
     */
    private List<ReadRecord> records = new ArrayList<>();

    public static ReadRecordCache getInstance() {
        if (instance == null) {
            synchronized (ReadRecordCache.class) {
                if (instance == null) {
                    instance = new ReadRecordCache();
                }
            }
        }
        return instance;
    }

    private ReadRecordCache() {

    }

    /**
     * Same query as loadRecords, run after each insert or delete so the list shows the write;
     * errors are logged under TAG.
     */
    @SuppressLint("checkResult")
    private void reloadFromDb() {
        Observable.create((ObservableEmitter<List<ReadRecord>> observableEmitter) -> {
            observableEmitter.onNext(AppDataBase.getInstance(BaseApplication.getContext())
                    .readRecordDao().getAll());
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<ReadRecord>>) this::setRecords,
                        e -> LogUtil.e(TAG, e.getMessage()));
    }

    /**
     * Clear then addAll refills the same list object instead of swapping in the one from the DAO.
     */
    private void setRecords(List list) throws Throwable {
        this.records.clear();
        this.records.addAll(list);
    }

    private boolean containsRecord(List<ReadRecord> records, ReadRecord record) {
        if (records.isEmpty()) {
            return false;
        }
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getNovel_id() == record.getNovel_id()) {
                return true;
            }
        }
        return false;
    }

    private void refreshRecords(List list) throws Throwable {
        records.clear();
        records.addAll(list);
    }

    /**
     * Returns the first record whose novel id equals novelId, or null when none matches or nothing
     * has been loaded yet.
     */
    public ReadRecord getRecord(int novelId) {
        if (!records.isEmpty()) {
            for (int i = 0; i < records.size(); i++) {
                if (novelId == records.get(i).getNovel_id()) {
                    return records.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The row id from insert is not needed; any successful insert leads to a full reload.
     */
    private void onInserted(Long aLong) throws Throwable {
        reloadFromDb();
    }

    private void onDeleted(Integer integer) throws Throwable {
        reloadFromDb();
    }

    @SuppressLint("checkResult")
    public void loadRecords() {
        Observable.create((ObservableEmitter<List<ReadRecord>> observableEmitter) -> {
            observableEmitter.onNext(AppDataBase.getInstance(BaseApplication.getContext())
                    .readRecordDao().getAll());
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<ReadRecord>>) this::refreshRecords, e -> {
                    if (e != null) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * The list changes only after the write and reload finish, so getRecord called right after
     * insert still sees the old data.
     */
    @SuppressLint("checkResult")
    public void insert(ReadRecord record) {
        Observable.create((ObservableEmitter<Long> observableEmitter) -> {
            observableEmitter.onNext(AppDataBase.getInstance(BaseApplication.getContext())
                    .readRecordDao().insert(record));
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) this::onInserted, e -> {
                    if (e != null) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                });
    }

    /**
     * Deletes by the given id, then reloads the whole list instead of removing one entry.
     */
    @SuppressLint("checkResult")
    public void delete(int chapterId) {
        Observable.create((ObservableEmitter<Integer> observableEmitter) -> {
            observableEmitter.onNext(AppDataBase.getInstance(BaseApplication.getContext())
                    .readRecordDao().deleteById(chapterId));
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Integer>) this::onDeleted, e -> {
                    if (e != null) {
                        LogUtil.e(TAG, e.getMessage());
                    }
                });
    }
}

/*
 * Concrete Room database for AppDataBase. createOpenHelper supplies the version 1 schema through a
 * RoomOpenHelper delegate that creates or drops the read_record and novel_draw tables.
 * createInvalidationTracker registers both tables for change notification, and clearAllTables
 * empties them in one transaction. Each DAO getter builds its implementation once and then returns
 * the cached instance.
 */
package com.garrolin.libservice.helper.manager;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.NovelDrawDao;
import com.garrolin.libservice.server.room.NovelDrawDao_Impl;
import com.garrolin.libservice.server.room.ReadRecordDao;
import com.garrolin.libservice.server.room.ReadRecordDao_Impl;

import java.util.HashMap;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Cached DAO instances, volatile so that the double-checked creation below publishes them
     * safely.
     */
    private volatile ReadRecordDao _readRecordDao;

    private volatile NovelDrawDao _novelDrawDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate version 1 matches the version declared on AppDataBase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // read_record is keyed on novel_id, so each novel has one row holding its chapter
                // and paragraph position. novel_draw is keyed on the text column pack_id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `read_record` (`novel_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `para` INTEGER NOT NULL, PRIMARY KEY(`novel_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_draw` (`pack_id` TEXT NOT NULL, `novel_id` TEXT, `chapter_id` INTEGER NOT NULL, `paragraph_index` INTEGER NOT NULL, `img_url` TEXT, `img_name` TEXT, `img_width` TEXT, `img_height` TEXT, `top` INTEGER NOT NULL, PRIMARY KEY(`pack_id`))");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // No foreign keys link the two tables, so the order of the drops does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `read_record`");
                _db.execSQL("DROP TABLE IF EXISTS `novel_draw`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
                // Keeps the opened database and starts invalidation tracking so observers hear
                // about table changes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
                // Reports the schema as valid without comparing the existing columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "read_record,novel_draw");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are tracked, and there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_record", "novel_draw");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, endTransaction runs without
            // the success mark and both are rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `read_record`");
            _db.execSQL("DELETE FROM `novel_draw`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ReadRecordDao readRecordDao() {
        // Double-checked locking on this instance: the lock stops two threads from each creating a
        // DAO, and the volatile field makes the finished one visible to other threads.
        if (_readRecordDao == null) {
            synchronized (this) {
                if (_readRecordDao == null) {
                    _readRecordDao = new ReadRecordDao_Impl(this);
                }
            }
        }
        return _readRecordDao;
    }

    @Override
    public NovelDrawDao novelDrawDao() {
        if (_novelDrawDao == null) {
            synchronized (this) {
                if (_novelDrawDao == null) {
                    _novelDrawDao = new NovelDrawDao_Impl(this);
                }
            }
        }
        return _novelDrawDao;
    }
}

/*
 * Stores and reads chapter image records in the novel_draw table of a RoomDatabase. The
 * constructor prepares three reusable statements: an insert-or-replace adapter, an update adapter
 * keyed by pack_id, and a shared delete keyed by chapter_id. Each write runs inside a transaction
 * that is committed only when its statement finishes. The three read methods each run one query
 * and copy every cursor row into a new NovelDraw, turning NULL text columns into null. Every
 * method first asserts that it is not inside a suspending transaction.
 */
package com.garrolin.libservice.server.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NovelDrawDao_Impl implements NovelDrawDao {
    /**
     * Every statement and transaction here runs against this database, and the field is final.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter<NovelDraw> __insertionAdapterOfNovelDraw;

    /**
     * Runs the UPDATE keyed by pack_id for each update call.
     */
    private final EntityDeletionOrUpdateAdapter<NovelDraw> __updateAdapterOfNovelDraw;

    /**
     * One pooled DELETE statement. deleteById acquires it and releases it afterwards, so later
     * calls can reuse it instead of compiling a new one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public NovelDrawDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Each adapter supplies only its SQL and a bind step; the statement it builds from them is
        // kept and reused.
        this.__insertionAdapterOfNovelDraw = new EntityInsertionAdapter<NovelDraw>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique constraint is deleted and this
                // row is inserted in its place, instead of the insert failing. The nine
                // placeholders follow this column list.
                return "INSERT OR REPLACE INTO `novel_draw` (`pack_id`,`novel_id`,`chapter_id`,`paragraph_index`,`img_url`,`img_name`,`img_width`,`img_height`,`top`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final NovelDraw value) {
                // Each nullable string is bound as NULL when absent, because bindString rejects
                // null. Positions 1 to 9 must stay in the column order above.
                if (value.getPackId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackId());
                }
                if (value.getNovelId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNovelId());
                }
                // The chapter id, paragraph index and top are bound as longs; width and height,
                // further down, go into img_width and img_height as text.
                stmt.bindLong(3, value.getChapterId());
                stmt.bindLong(4, value.getParagraphIndex());
                if (value.getImgUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImgUrl());
                }
                if (value.getImgName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImgName());
                }
                if (value.getWidth() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getWidth());
                }
                if (value.getHeight() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getHeight());
                }
                stmt.bindLong(9, value.getTop());
            }
        };
        this.__updateAdapterOfNovelDraw = new EntityDeletionOrUpdateAdapter<NovelDraw>(__db) {
            @Override
            public String createQuery() {
                // The tenth placeholder is the WHERE pack_id, and OR ABORT rolls back just this
                // statement on a constraint violation. A null pack_id never matches, because
                // pack_id = NULL is never true in SQL, so nothing is updated.
                return "UPDATE OR ABORT `novel_draw` SET `pack_id` = ?,`novel_id` = ?,`chapter_id` = ?,`paragraph_index` = ?,`img_url` = ?,`img_name` = ?,`img_width` = ?,`img_height` = ?,`top` = ? WHERE `pack_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final NovelDraw value) {
                if (value.getPackId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackId());
                }
                if (value.getNovelId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNovelId());
                }
                stmt.bindLong(3, value.getChapterId());
                stmt.bindLong(4, value.getParagraphIndex());
                if (value.getImgUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImgUrl());
                }
                if (value.getImgName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImgName());
                }
                if (value.getWidth() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getWidth());
                }
                if (value.getHeight() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getHeight());
                }
                stmt.bindLong(9, value.getTop());
                // pack_id is bound a second time here for the WHERE clause, so SET rewrites the
                // key with its own value.
                if (value.getPackId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPackId());
                }
            }
        };
        // Unlike the adapters, this statement is bound by its caller: deleteById binds the chapter
        // id to slot 1.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on chapter_id, so one call removes every drawing of that chapter.
                final String _query = "DELETE from novel_draw WHERE chapter_id = (?)";
                return _query;
            }
        };
    }

    @Override
    public Long insert(final NovelDraw bean) {
        // The same guard against running inside a suspending transaction opens every method in
        // this class. If insertAndReturnId throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row id SQLite assigns to the inserted row.
            final Long _result = __insertionAdapterOfNovelDraw.insertAndReturnId(bean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final NovelDraw bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one bean. The affected-row count is discarded, so a
            // bean with an unknown pack_id changes nothing and raises no error.
            __updateAdapterOfNovelDraw.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id is compared with chapter_id, not pack_id, and the int is widened to long for
        // binding.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The number of deleted rows: with three drawings in chapter 7, deleteById(7) returns
            // 3, and it returns 0 when the chapter has none.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction returns the statement to the pool even when the
            // delete threw.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Reads every row of novel_draw.
     */
    @Override
    public List<NovelDraw> getAll() {
        // There is no ORDER BY, so rows come back in SQLite's scan order.
        final String _sql = "Select * from novel_draw";
        // Takes a pooled query object with zero bound arguments; release in finally hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException instead of reading the wrong index.
            final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
            final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
            final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph_index");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
            final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            final List<NovelDraw> _result = new ArrayList<NovelDraw>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext maps each row, the first one
            // included, exactly once.
            while (_cursor.moveToNext()) {
                final NovelDraw _item;
                _item = new NovelDraw();
                final String _tmpPackId;
                // Text columns are checked with isNull so that a NULL reaches the entity as null.
                // The int columns are read directly with getInt.
                if (_cursor.isNull(_cursorIndexOfPackId)) {
                    _tmpPackId = null;
                } else {
                    _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
                }
                _item.setPackId(_tmpPackId);
                final String _tmpNovelId;
                if (_cursor.isNull(_cursorIndexOfNovelId)) {
                    _tmpNovelId = null;
                } else {
                    _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
                }
                _item.setNovelId(_tmpNovelId);
                final int _tmpChapterId;
                _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                _item.setChapterId(_tmpChapterId);
                final int _tmpParagraphIndex;
                _tmpParagraphIndex = _cursor.getInt(_cursorIndexOfParagraphIndex);
                _item.setParagraphIndex(_tmpParagraphIndex);
                final String _tmpImgUrl;
                if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                    _tmpImgUrl = null;
                } else {
                    _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                }
                _item.setImgUrl(_tmpImgUrl);
                final String _tmpImgName;
                if (_cursor.isNull(_cursorIndexOfImgName)) {
                    _tmpImgName = null;
                } else {
                    _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
                }
                _item.setImgName(_tmpImgName);
                final String _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
                }
                // Width and height come back as text, matching how bind stored them.
                _item.setWidth(_tmpWidth);
                final String _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                }
                _item.setHeight(_tmpHeight);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                _item.setTop(_tmpTop);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the statement frees both even when a row fails
            // to map.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<NovelDraw> queryById(final int id) {
        // Despite the parameter name, the id filters on chapter_id, so this returns every drawing
        // of one chapter, mapped as in getAll.
        final String _sql = "SELECT * FROM novel_draw WHERE chapter_id = (?)";
        // Acquired with one argument slot, for the chapter id bound next.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
            final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
            final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph_index");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
            final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final List<NovelDraw> _result = new ArrayList<NovelDraw>(_cursor.getCount());
            // Each row gets a new NovelDraw; no instance is shared between rows.
            while (_cursor.moveToNext()) {
                final NovelDraw _item;
                _item = new NovelDraw();
                final String _tmpPackId;
                if (_cursor.isNull(_cursorIndexOfPackId)) {
                    _tmpPackId = null;
                } else {
                    _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
                }
                _item.setPackId(_tmpPackId);
                final String _tmpNovelId;
                if (_cursor.isNull(_cursorIndexOfNovelId)) {
                    _tmpNovelId = null;
                } else {
                    _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
                }
                _item.setNovelId(_tmpNovelId);
                final int _tmpChapterId;
                _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                _item.setChapterId(_tmpChapterId);
                final int _tmpParagraphIndex;
                _tmpParagraphIndex = _cursor.getInt(_cursorIndexOfParagraphIndex);
                _item.setParagraphIndex(_tmpParagraphIndex);
                final String _tmpImgUrl;
                if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                    _tmpImgUrl = null;
                } else {
                    _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                }
                _item.setImgUrl(_tmpImgUrl);
                final String _tmpImgName;
                if (_cursor.isNull(_cursorIndexOfImgName)) {
                    _tmpImgName = null;
                } else {
                    _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
                }
                _item.setImgName(_tmpImgName);
                final String _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
                }
                _item.setWidth(_tmpWidth);
                final String _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                }
                _item.setHeight(_tmpHeight);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                _item.setTop(_tmpTop);
                _result.add(_item);
            }
            // An unknown chapter gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<NovelDraw> queryByNovel(final String novelId) {
        // Returns every drawing of one novel, across all its chapters.
        final String _sql = "SELECT * FROM novel_draw WHERE novel_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null novelId is bound as NULL, but novel_id = NULL is never true in SQL. The result is
        // therefore empty, even when some rows have a NULL novel_id.
        if (novelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, novelId);
        }
        // The same assertion as in the other methods, placed after binding, which touches only the
        // statement object.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
            final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
            final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph_index");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
            final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final List<NovelDraw> _result = new ArrayList<NovelDraw>(_cursor.getCount());
            // Rows arrive in scan order, since there is no ORDER BY on chapter_id or
            // paragraph_index.
            while (_cursor.moveToNext()) {
                final NovelDraw _item;
                _item = new NovelDraw();
                final String _tmpPackId;
                if (_cursor.isNull(_cursorIndexOfPackId)) {
                    _tmpPackId = null;
                } else {
                    _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
                }
                _item.setPackId(_tmpPackId);
                final String _tmpNovelId;
                if (_cursor.isNull(_cursorIndexOfNovelId)) {
                    _tmpNovelId = null;
                } else {
                    _tmpNovelId = _cursor.getString(_cursorIndexOfNovelId);
                }
                _item.setNovelId(_tmpNovelId);
                final int _tmpChapterId;
                _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                _item.setChapterId(_tmpChapterId);
                final int _tmpParagraphIndex;
                _tmpParagraphIndex = _cursor.getInt(_cursorIndexOfParagraphIndex);
                _item.setParagraphIndex(_tmpParagraphIndex);
                final String _tmpImgUrl;
                if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                    _tmpImgUrl = null;
                } else {
                    _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                }
                _item.setImgUrl(_tmpImgUrl);
                final String _tmpImgName;
                if (_cursor.isNull(_cursorIndexOfImgName)) {
                    _tmpImgName = null;
                } else {
                    _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
                }
                _item.setImgName(_tmpImgName);
                final String _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
                }
                _item.setWidth(_tmpWidth);
                final String _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                }
                _item.setHeight(_tmpHeight);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                _item.setTop(_tmpTop);
                _result.add(_item);
            }
            // Each returned NovelDraw is a new object; changing it leaves the table untouched
            // until insert or update is called with it.
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the pooled RoomSQLiteQuery so that a later acquire can reuse it.
            _statement.release();
        }
    }

    /**
     * No type converters are declared, so this returns an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Implements ReadRecordDao on a RoomDatabase, using an insert adapter and a shared delete
 * statement that are both built once in the constructor. Writes run in a transaction that is
 * marked successful only after the statement returns. Reads turn each cursor row into a ReadRecord
 * through its constructor. Every method first asserts that it is not inside a suspending
 * transaction.
 */
package com.garrolin.libservice.server.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.libservice.server.entity.read.ReadRecord;

import java.util.ArrayList;
import java.util.List;

public final class ReadRecordDao_Impl implements ReadRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public ReadRecordDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
            @Override
            public String createQuery() {
                // The binds at 1, 2 and 3 must follow this column order; a REPLACE on the novel_id
                // key swaps out the whole row.
                return "INSERT OR REPLACE INTO `read_record` (`novel_id`,`chapter_id`,`para`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ReadRecord value) {
                stmt.bindLong(1, value.getNovel_id());
                stmt.bindLong(2, value.getChapter_id());
                stmt.bindLong(3, value.getPara());
            }
        };
        // Built once and reused; deleteById acquires it and gives it back in release.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from read_record WHERE novel_id = (?)";
                return _query;
            }
        };
    }

    @Override
    public Long insert(final ReadRecord bean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id; if this throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the insert back.
            final Long _result = __insertionAdapterOfReadRecord.insertAndReturnId(bean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        // The argument is bound before the transaction opens, and the statement goes back in
        // finally even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<ReadRecord> getAll() {
        final String _sql = "Select * from read_record";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name, so the loop doesn't depend on the
            // table's column order; a missing column throws here.
            final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
            final int _cursorIndexOfPara = CursorUtil.getColumnIndexOrThrow(_cursor, "para");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<ReadRecord> _result = new ArrayList<ReadRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReadRecord _item;
                _item = new ReadRecord(_cursor.getInt(_cursorIndexOfNovelId),
                        _cursor.getInt(_cursorIndexOfChapterId), _cursor.getInt(_cursorIndexOfPara));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Room access to reading positions: one row per novel, replaced on insert and removed by novel id.
 */
package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrolin.libservice.server.entity.read.ReadRecord;

import java.util.List;

@Dao
public interface ReadRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ReadRecord bean);

    /**
     * Returns the number of rows deleted, which is 0 or 1 because novel_id is the key.
     */
    @Query("DELETE from read_record WHERE novel_id = (:id)")
    int deleteById(int id);

    @Query("Select * from read_record")
    List<ReadRecord> getAll();
}

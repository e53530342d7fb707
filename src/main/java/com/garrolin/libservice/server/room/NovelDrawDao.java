/*
 * Room access to novel_draw rows, looked up by chapter id or by novel id; an insert overwrites a
 * conflicting row instead of failing.
 */
package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.List;

@Dao
public interface NovelDrawDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(NovelDraw bean);

    @Update
    void update(NovelDraw bean);

    /**
     * Deletes every row with that chapter id and returns how many were removed.
     */
    @Query("DELETE from novel_draw WHERE chapter_id = (:id)")
    int deleteById(int id);

    @Query("Select * from novel_draw")
    List<NovelDraw> getAll();

    /**
     * Returns a list because this query lets several rows share one chapter id; the list is empty
     * when nothing matches.
     */
    @Query("SELECT * FROM novel_draw WHERE chapter_id = (:id)")
    List<NovelDraw> queryById(int id);

    @Query("SELECT * FROM novel_draw WHERE novel_id = (:novelId)")
    List<NovelDraw> queryByNovel(String novelId);
}

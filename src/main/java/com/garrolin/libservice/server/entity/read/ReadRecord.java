/*
 * Room row that keeps one reading position per novel: the chapter id and the paragraph index
 * inside that chapter.
 */
package com.garrolin.libservice.server.entity.read;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * @Description 阅读记录：每本书读到的章节与段落
 */
@Entity(tableName = "read_record")
public class ReadRecord {
    /**
     * Because novel_id is the primary key, a second record for the same novel replaces the stored
     * position instead of adding a row.
     */
    @PrimaryKey
    @ColumnInfo(name = "novel_id")
    int novel_id;
    @ColumnInfo(name = "chapter_id")
    int chapter_id;
    @ColumnInfo(name = "para")
    int para;

    public ReadRecord(int novel_id, int chapter_id, int para) {
        this.novel_id = novel_id;
        this.chapter_id = chapter_id;
        this.para = para;
    }

    public int getNovel_id() {
        return novel_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getPara() {
        return para;
    }
}

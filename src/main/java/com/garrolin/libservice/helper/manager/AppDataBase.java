/*
 * Room database with the read_record and novel_draw tables. getInstance builds it lazily, once per
 * process, using double-checked locking on the volatile field. The abstract DAO getters are
 * supplied by the implementation subclass.
 */
package com.garrolin.libservice.helper.manager;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.room.NovelDrawDao;
import com.garrolin.libservice.server.room.ReadRecordDao;

/**
 * 本地数据库：阅读记录与小说插图
 */
@Database(entities = {ReadRecord.class, NovelDraw.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static volatile AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context stops the singleton from holding an Activity; later
                    // calls ignore their context argument.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "rdxs.db").build();
                }
            }
        }
        return instance;
    }

    public abstract ReadRecordDao readRecordDao();

    public abstract NovelDrawDao novelDrawDao();
}

/*
 * A greenDAO mapping for LIVE_MUSIC_EFFECT_ENTITY, a table holding only an autoincrement _id. The
 * static methods create and drop it. Binding writes no values, reading yields a new empty entity
 * per row, and entities neither hold nor report a key.
 */
package com.garrolia.pick.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrolia.pick.im.model.LiveMusicEffectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table LIVE_MUSIC_EFFECT_ENTITY of the IM database; its entity carries no columns of its own.
 */
public class LiveMusicEffectEntityDao extends AbstractDao<LiveMusicEffectEntity, Long> {
    public static final String TABLENAME = "LIVE_MUSIC_EFFECT_ENTITY";

    public static class Properties {
        /**
         * This is the only property: ordinal 0, primary key _id. Any cursor offset given to
         * readKey therefore points straight at it.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public LiveMusicEffectEntityDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, that is with a false flag, creating the table a second time fails
        // in SQLite.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LIVE_MUSIC_EFFECT_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_MUSIC_EFFECT_ENTITY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, LiveMusicEffectEntity entity) {
        // After clearing, _id is left unbound, so it is NULL and SQLite picks a new rowid for each
        // insert.
        stmt.clearBindings();
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LiveMusicEffectEntity entity) {
        stmt.clearBindings();
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected LiveMusicEffectEntity readEntity(Cursor cursor, int offset) {
        return new LiveMusicEffectEntity();
    }

    @Override
    protected void readEntity(Cursor cursor, LiveMusicEffectEntity entity, int offset) {
    }

    @Override
    protected Long updateKeyAfterInsert(LiveMusicEffectEntity entity, long rowId) {
        // The row id is returned to greenDAO, yet it is never stored on the entity, so hasKey
        // keeps returning false.
        return rowId;
    }

    @Override
    protected Long getKey(LiveMusicEffectEntity entity) {
        return null;
    }

    @Override
    protected boolean hasKey(LiveMusicEffectEntity entity) {
        return false;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return false;
    }
}

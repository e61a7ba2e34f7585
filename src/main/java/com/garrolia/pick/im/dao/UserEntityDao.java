/*
 * A greenDAO mapping for USER_ENTITY that keys each UserEntity by its text user id rather than by
 * a row id. bindValues writes all seven columns in property order and leaves null strings unbound
 * as SQL NULL. readEntity builds a new entity from the same seven columns through the constructor.
 * The key reported by getKey and after insert is always the entity's own user id.
 */
package com.garrolia.pick.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrolia.pick.im.model.UserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table USER_ENTITY: the IM users met in chats, keyed by user id.
 */
public class UserEntityDao extends AbstractDao<UserEntity, String> {
    public static final String TABLENAME = "USER_ENTITY";

    public static class Properties {
        /**
         * Property ordinals match column positions, which is the offset arithmetic used by readKey
         * and readEntity.
         */
        public static final Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property RemarkName = new Property(2, String.class, "remarkName", false, "REMARK_NAME");
        public static final Property Portrait = new Property(3, String.class, "portrait", false, "PORTRAIT");
        public static final Property HeadFrameUrl = new Property(4, String.class, "headFrameUrl", false, "HEAD_FRAME_URL");
        public static final Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public static final Property Age = new Property(6, int.class, "age", false, "AGE");
    }

    public UserEntityDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // USER_ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose user id is
        // unbound. SEX and AGE are NOT NULL and always bound from primitives.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER_ENTITY\" ("
                + "\"USER_ID\" TEXT PRIMARY KEY NOT NULL, \"NAME\" TEXT, \"REMARK_NAME\" TEXT, \"PORTRAIT\" TEXT, "
                + "\"HEAD_FRAME_URL\" TEXT, \"SEX\" INTEGER NOT NULL, \"AGE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"");
    }

    /**
     * A string is bound only when non-null; after clearBindings, a skipped index stays NULL.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, UserEntity entity) {
        stmt.clearBindings();
        // Statement indexes are 1-based and follow createTable's column order, from USER_ID at 1
        // to AGE at 7.
        bindText(stmt, 1, entity.getUserId());
        bindText(stmt, 2, entity.getName());
        bindText(stmt, 3, entity.getRemarkName());
        bindText(stmt, 4, entity.getPortrait());
        bindText(stmt, 5, entity.getHeadFrameUrl());
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getAge());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // The platform statement is wrapped so one bindValues serves both paths.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is read from column offset as text, matching the TEXT primary key.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected UserEntity readEntity(Cursor cursor, int offset) {
        // Cursor offsets are 0-based from offset, so offset + 5 is SEX and offset + 6 is AGE. The
        // argument order must match UserEntity's constructor.
        return new UserEntity(cursor.getString(offset), cursor.getString(offset + 1), cursor.getString(offset + 2),
                cursor.getString(offset + 3), cursor.getString(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6));
    }

    @Override
    protected void readEntity(Cursor cursor, UserEntity entity, int offset) {
        throw new UnsupportedOperationException("UserEntity is read whole");
    }

    @Override
    protected String updateKeyAfterInsert(UserEntity entity, long rowId) {
        // The SQLite row id is ignored; the key stays the user id already on the entity.
        return entity.getUserId();
    }

    @Override
    protected String getKey(UserEntity entity) {
        // A null entity gives a null key instead of throwing.
        return entity == null ? null : entity.getUserId();
    }

    @Override
    protected boolean hasKey(UserEntity entity) {
        // An entity without a user id reports no key.
        return entity.getUserId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * A greenDAO mapping that stores each MessageEntity in MESSAGE_ENTITY as a row of _id, SEND_TIME
 * and the whole entity serialized to JSON by JsonUtils. Writing binds the send time and the JSON.
 * Reading parses only the JSON column into a new entity, so every field round-trips through JSON
 * rather than through separate columns.
 */
package com.garrolia.pick.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrolia.pick.im.model.MessageEntity;
import com.quatatec.plus.statistic.json.JsonUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table MESSAGE_ENTITY: messages kept on the device, each as its JSON with its send time.
 */
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {
    public static final String TABLENAME = "MESSAGE_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SEND_TIME duplicates the entity's send time in its own NOT NULL column, next to the copy
         * inside the JSON.
         */
        public static final Property SendTime = new Property(1, long.class, "sendTime", false, "SEND_TIME");
        public static final Property Json = new Property(2, String.class, "json", false, "JSON");
    }

    public MessageEntityDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE_ENTITY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"SEND_TIME\" INTEGER NOT NULL, \"JSON\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        stmt.clearBindings();
        // Index 1 (_id) is left unbound, so each insert gets a new rowid from SQLite.
        stmt.bindLong(2, entity.getSendTime());
        // The serialized JSON includes sendTime as well, so the two copies agree at write time.
        stmt.bindString(3, JsonUtils.toJson(entity));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected MessageEntity readEntity(Cursor cursor, int offset) {
        // offset + 2 is the JSON column; _id and SEND_TIME are skipped. MessageEntity has no id
        // field, so the row id is not carried into the result.
        return JsonUtils.fromJson(cursor.getString(offset + 2), MessageEntity.class);
    }

    @Override
    protected void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        throw new UnsupportedOperationException("MessageEntity is read whole");
    }

    @Override
    protected Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // The rowid is returned, but no field on the entity receives it, so getKey still gives
        // null.
        return rowId;
    }

    @Override
    protected Long getKey(MessageEntity entity) {
        // getKey and hasKey never report a key, because the entity carries no id.
        return null;
    }

    @Override
    protected boolean hasKey(MessageEntity entity) {
        return false;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * A greenDAO mapping for read receipts. Each MessageReadReceiptEntity is written as a row of
 * BELONGS, SEND_ID and READ_TIME behind an autoincrement _id, and is read back field by field
 * through the in-place readEntity. Entities carry no key, so each insert gets a fresh row id that
 * is returned but not kept on the entity.
 */
package com.garrolia.pick.im.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrolia.pick.im.model.MessageReadReceiptEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table MESSAGE_READ_RECEIPT_ENTITY: up to when (READ_TIME) the user SEND_ID has read the
 * messages of the account BELONGS. Rows are only added; the newest counts.
 */
public class MessageReadReceiptEntityDao extends AbstractDao<MessageReadReceiptEntity, Long> {
    public static final String TABLENAME = "MESSAGE_READ_RECEIPT_ENTITY";

    public static class Properties {
        /**
         * Property ordinals equal column positions in the row, which readEntity uses as offsets 1
         * to 3 from the starting offset.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Belongs = new Property(1, String.class, "belongs", false, "BELONGS");
        public static final Property SendId = new Property(2, String.class, "sendId", false, "SEND_ID");
        public static final Property ReadTime = new Property(3, long.class, "readTime", false, "READ_TIME");
    }

    public MessageReadReceiptEntityDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // BELONGS and SEND_ID allow NULL; READ_TIME does not, which matches its primitive long
        // field.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE_READ_RECEIPT_ENTITY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"BELONGS\" TEXT, \"SEND_ID\" TEXT, \"READ_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_READ_RECEIPT_ENTITY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, MessageReadReceiptEntity entity) {
        stmt.clearBindings();
        // Null strings are skipped after clearBindings, so they are stored as SQL NULL rather than
        // failing the bind.
        if (entity.getBelongs() != null) {
            stmt.bindString(2, entity.getBelongs());
        }
        if (entity.getSendId() != null) {
            stmt.bindString(3, entity.getSendId());
        }
        // readTime is a primitive, so it is always bound; an entity whose time was never set
        // stores 0.
        stmt.bindLong(4, entity.getReadTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageReadReceiptEntity entity) {
        // The platform statement is wrapped so both bind paths share one implementation.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected MessageReadReceiptEntity readEntity(Cursor cursor, int offset) {
        MessageReadReceiptEntity entity = new MessageReadReceiptEntity();
        // Building a new entity reuses the in-place reader, so both overloads set the same three
        // fields from the same offsets.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, MessageReadReceiptEntity entity, int offset) {
        // offset itself is _id, which is not copied because the entity has no id field.
        entity.setBelongs(cursor.getString(offset + 1));
        entity.setSendId(cursor.getString(offset + 2));
        entity.setReadTime(cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(MessageReadReceiptEntity entity, long rowId) {
        // The row id goes back to greenDAO, but the entity has nowhere to hold it.
        return rowId;
    }

    @Override
    protected Long getKey(MessageReadReceiptEntity entity) {
        return null;
    }

    @Override
    protected boolean hasKey(MessageReadReceiptEntity entity) {
        return false;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}

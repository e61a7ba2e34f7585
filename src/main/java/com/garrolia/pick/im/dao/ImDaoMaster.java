/*
 * Defines the greenDAO schema for five entity tables at version 7 and builds sessions over it. The
 * static create and drop helpers work through each DAO's own table methods. The constructor
 * registers every DAO class so that `ImDaoSession` can read each one's config from the shared map.
 * `newDevSession` opens a writable database through `DevOpenHelper`, wraps it in a master and
 * returns a session-scoped session. `DevOpenHelper` handles a version bump by dropping and
 * recreating all tables, so stored rows do not survive an upgrade.
 */
package com.garrolia.pick.im.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ImDaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes the open helper call `onUpgrade` on an existing database; under
     * `DevOpenHelper` that wipes all five tables.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With `ifNotExists` true, each table statement is issued with IF NOT EXISTS, so calling
        // this on a populated database leaves existing tables alone.
        MessageEntityDao.createTable(db, ifNotExists);
        LiveMusicEffectEntityDao.createTable(db, ifNotExists);
        LiveMusicCacheEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        MessageReadReceiptEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MessageEntityDao.dropTable(db, ifExists);
        LiveMusicEffectEntityDao.dropTable(db, ifExists);
        LiveMusicCacheEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        MessageReadReceiptEntityDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static ImDaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        ImDaoMaster daoMaster = new ImDaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the raw Android database in greenDAO's `StandardDatabase` adapter and then delegates
     * to the main constructor.
     */
    public ImDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public ImDaoMaster(Database db) {
        // A DAO must be registered here to have an entry in `daoConfigMap`, because `ImDaoSession`
        // looks up and clones each config and a missing entry gives null.
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageEntityDao.class);
        registerDaoClass(LiveMusicEffectEntityDao.class);
        registerDaoClass(LiveMusicCacheEntityDao.class);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(MessageReadReceiptEntityDao.class);
    }

    @Override
    public ImDaoSession newSession() {
        // The default session scope caches loaded entities by key, so repeated loads in one
        // session return the same instance.
        return new ImDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ImDaoSession newSession(IdentityScopeType type) {
        return new ImDaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false issues plain CREATE TABLE, which fails if a table already exists; this
            // is fine here because `onCreate` runs only for a new database or after
            // `dropAllTables`.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends SchemaOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // With `ifExists` true, a table absent from the old schema does not stop the drop;
            // `onCreate` then rebuilds every table at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

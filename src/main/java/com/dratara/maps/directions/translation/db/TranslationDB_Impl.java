/*
 * Concrete Room database behind TranslationDB: it creates, opens and checks the single Translation
 * table and hands out one lazily built DAO. Room calls createOpenHelper, whose RoomOpenHelper
 * delegate creates the tables on a first open and compares the schema it finds with the expected
 * one. On each open the delegate stores the SQLite handle and starts the invalidation tracker
 * before calling user callbacks. The tracker watches only the Translation table, so changes to it
 * can reach observers registered with the tracker.
 */
package com.dratara.maps.directions.translation.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import translations.TranslationDao;
import translations.TranslationDao_Impl;

public final class TranslationDB_Impl extends TranslationDB {
    /**
     * Volatile so that a DAO published inside the synchronized block below is seen fully built by
     * threads that read it on the fast path without the lock.
     */
    private volatile TranslationDao dao;

    @Override
    public TranslationDao translationDao() {
        // Fast path: once the DAO is built, the same instance is returned without locking.
        if (this.dao != null) {
            return this.dao;
        }
        // Checked again under the lock because two threads can both see null above; only the first
        // one in builds the DAO, so a single instance is shared.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new TranslationDao_Impl(this);
            }
            return this.dao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, since the delete below blocks
        // on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Translation`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow or view tables, so both maps are empty.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "Translation");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version. The first string after the delegate
        // is the identity hash that Room compares with room_master_table, and the second is a
        // further hash that Room also accepts.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each column here has a matching entry in the expected schema in onValidateSchema().
                // translatedText is the only nullable column, and it is the only entry there built
                // with false. Change both places together, or onValidateSchema() reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromLanguage` TEXT NOT NULL, `toLanguage` TEXT NOT NULL, `text` TEXT NOT NULL, `translatedText` TEXT, `time` TEXT NOT NULL)");
                // room_master_table holds one row, id 42, whose identity_hash Room reads on later
                // opens to detect a schema that does not match this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to RoomOpenHelper below. Change them
                // together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1efb756896f946a319ab9ae6116397c9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table is dropped before any callback in mCallbacks is called with the same db.
                db.execSQL("DROP TABLE IF EXISTS `Translation`");
                // mCallbacks can be null, so it is checked before each loop, and the callbacks run
                // in list order.
                if (TranslationDB_Impl.this.mCallbacks != null) {
                    int size = TranslationDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TranslationDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables, only when the database file is first created.
                if (TranslationDB_Impl.this.mCallbacks != null) {
                    int size = TranslationDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TranslationDB_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) runs and before
                // the entries of mCallbacks are called.
                TranslationDB_Impl.this.mDatabase = db;
                TranslationDB_Impl.this.internalInitInvalidationTracker(db);
                if (TranslationDB_Impl.this.mCallbacks != null) {
                    int size = TranslationDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TranslationDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Before a migration, DBUtil drops FTS sync triggers. This schema creates no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the table found in the database with the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(6);
                // The arguments are name, SQL type, not-null flag, primary-key position, default
                // value and origin. id is the only column at key position 1; every other column
                // uses 0 because it is not part of the key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("fromLanguage", new TableInfo.Column("fromLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("toLanguage", new TableInfo.Column("toLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("translatedText", new TableInfo.Column("translatedText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("Translation", columns, foreignKeys, indices);
                // TableInfo.read describes the live table in the same form, so any difference in
                // column name, type, nullability or key position makes equals fail.
                TableInfo existing = TableInfo.read(db, "Translation");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message includes both descriptions, so the mismatch can be read from the
                // error Room raises.
                return new RoomOpenHelper.ValidationResult(false, "Translation(com.dratara.maps.directions.translation.db.Translation).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "1efb756896f946a319ab9ae6116397c9", "a8fcae00af088b218553f9fd7179195f");
        // The RoomOpenHelper is the SQLite callback, so its create, open and migrate hooks run
        // when the factory's helper opens the file named in config.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // There are no automatic migrations; Arrays.asList over a zero-length array gives an empty
        // fixed-size list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // Stores the DAO's required converters under its class, so Room can check that each one
        // was supplied.
        typeConverters.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
        return typeConverters;
    }
}

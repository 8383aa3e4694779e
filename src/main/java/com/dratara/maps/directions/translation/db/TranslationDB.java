package com.dratara.maps.directions.translation.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import translations.TranslationDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TranslationDB extends RoomDatabase {
    /**
     * volatile so an instance set by one thread is seen by threads that read it without taking the
     * lock.
     */
    private static volatile TranslationDB instance;
    public static final Companion Companion = new Companion(null);

    public static final TranslationDB getInstance() {
        return instance;
    }

    public static final void setInstance(TranslationDB instance) {
        TranslationDB.instance = instance;
    }

    /**
     * The shared database, as Companion.getDatabase builds it.
     */
    public static TranslationDB getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    /**
     * @return DAO for the stored translations
     */
    public abstract TranslationDao translationDao();

    /**
     * Holds the shared database instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Returns the shared database, building it from the application context on first use.
         */
        public final TranslationDB getDatabase(Context context) {
            // Once an instance is stored, it is returned here without entering the synchronized
            // block.
            TranslationDB instance = TranslationDB.getInstance();
            if (instance != null) {
                return instance;
            }

            TranslationDB database;
            synchronized (this) {
                // Checked again here: another caller may have stored one while this one waited.
                database = TranslationDB.getInstance();
                if (database != null) {
                    return database;
                }
                // The application context is used, not the caller's, because the built database is
                // kept in a static field and would otherwise keep the caller alive.
                Context applicationContext = context.getApplicationContext();
                database = Room.databaseBuilder(applicationContext, TranslationDB.class, "translation.db").build();
                TranslationDB.setInstance(database);
            }
            return database;
        }
    }
}

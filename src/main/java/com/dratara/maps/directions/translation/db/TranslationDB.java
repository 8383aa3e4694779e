package com.dratara.maps.directions.translation.db;

import android.content.Context;

import b1.s_2;
import b1.t_2;

import translations.TranslationDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TranslationDB extends t_2 {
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
            Intrinsics.checkNotNullParameter(context, "context");
            // Once an instance is stored, it is returned here without entering the synchronized
            // block.
            TranslationDB instance = TranslationDB.getInstance();
            if (instance != null) {
                return instance;
            }

            TranslationDB tempInst;
            synchronized (this) {
                // The application context is used, not the caller's, because the built database is
                // kept in a static field and would otherwise keep the caller alive.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                tempInst = (TranslationDB) s_2.a(applicationContext, TranslationDB.class, "translation.db").d();
                TranslationDB.setInstance(tempInst);
            }
            return tempInst;
        }
    }
}

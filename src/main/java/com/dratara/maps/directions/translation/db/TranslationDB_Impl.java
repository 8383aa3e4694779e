package com.dratara.maps.directions.translation.db;

import b1.n_2;
import b1.t_2;
import b1.v_2;

import f1.j_2;
import f1.k_2;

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
     * volatile together with the lock in translationDao() gives one DAO per database instance.
     */
    private volatile TranslationDao dao;

    @Override
    public TranslationDao translationDao() {
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again inside the lock so two threads that both saw null create only one DAO.
            if (this.dao == null) {
                this.dao = new TranslationDao_Impl(this);
            }
            return this.dao;
        }
    }

    @Override
    protected n_2 g() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new n_2(this, shadowTables, viewTables, "Translation");
    }

    @Override
    protected k_2 h(b1.f_2 config) {
        v_2 openHelper = new v_2(config, new v_2.b_2(1) {
            @Override
            public void e(j_2 db) {
            }

            @Override
            public void a(j_2 db) {
                // Each column here has a matching entry in the expected schema in g().
                // translatedText is the only nullable column, and it is the only entry there built
                // with false. Change both places together, or g() reports a mismatch.
                db.x("CREATE TABLE IF NOT EXISTS `Translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromLanguage` TEXT NOT NULL, `toLanguage` TEXT NOT NULL, `text` TEXT NOT NULL, `translatedText` TEXT, `time` TEXT NOT NULL)");
                db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed to v_2 below. Change them
                // together.
                db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1efb756896f946a319ab9ae6116397c9')");
            }

            @Override
            public void b(j_2 db) {
                // The table is dropped before any entry of h is called with the same db.
                db.x("DROP TABLE IF EXISTS `Translation`");
                if (TranslationDB_Impl.this.h != null) {
                    int size = TranslationDB_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((t_2.b_2) TranslationDB_Impl.this.h.get(i)).b(db);
                    }
                }
            }

            @Override
            public void c(j_2 db) {
                if (TranslationDB_Impl.this.h != null) {
                    int size = TranslationDB_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((t_2.b_2) TranslationDB_Impl.this.h.get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(j_2 db) {
                // a is assigned before v(db) runs and before the entries of h are called.
                TranslationDB_Impl.this.a = db;
                TranslationDB_Impl.this.v(db);
                if (TranslationDB_Impl.this.h != null) {
                    int size = TranslationDB_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((t_2.b_2) TranslationDB_Impl.this.h.get(i)).c(db);
                    }
                }
            }

            @Override
            public void f(j_2 db) {
                d1.b_2.a(db);
            }

            // Compares the table found in the database with the expected schema.
            @Override
            public v_2.c_2 g(j_2 db) {
                // Capacity 6 matches the six columns put below.
                HashMap columns = new HashMap(6);
                columns.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                columns.put("fromLanguage", new d1.e_2.a_2("fromLanguage", "TEXT", true, 0, null, 1));
                columns.put("toLanguage", new d1.e_2.a_2("toLanguage", "TEXT", true, 0, null, 1));
                columns.put("text", new d1.e_2.a_2("text", "TEXT", true, 0, null, 1));
                columns.put("translatedText", new d1.e_2.a_2("translatedText", "TEXT", false, 0, null, 1));
                columns.put("time", new d1.e_2.a_2("time", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                d1.e_2 expected = new d1.e_2("Translation", columns, foreignKeys, indices);
                d1.e_2 existing = d1.e_2.a(db, "Translation");
                // On a mismatch, the message holds the text of both the expected schema and the
                // one found.
                if (expected.equals(existing)) {
                    return new v_2.c_2(true, null);
                }
                return new v_2.c_2(false, "Translation(com.dratara.maps.directions.translation.db.Translation).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "1efb756896f946a319ab9ae6116397c9", "a8fcae00af088b218553f9fd7179195f");
        k_2.b_2 configuration = k_2.b_2.a(config.a).c(config.b).b(openHelper).a();
        return config.c.a(configuration);
    }

    @Override
    public List j(Map autoMigrationSpecs) {
        // The passed map is not read, and the list is always empty.
        return Arrays.asList(new c1.a_2[0]);
    }

    @Override
    public Set o() {
        return new HashSet();
    }

    @Override
    protected Map p() {
        HashMap typeConverters = new HashMap();
        // Converters are keyed by DAO class.
        typeConverters.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
        return typeConverters;
    }
}

/*
 * Implements the translation DAO on a RoomDatabase. Inserts go through one insertion adapter
 * inside a transaction. Reads build a LiveData whose query callable runs again whenever the
 * invalidation tracker reports a change to the Translation table. Rows come back newest first and
 * are rebuilt into Translation objects, with the id set after construction because it is not a
 * constructor parameter.
 */
package translations;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dratara.maps.directions.translation.db.Translation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The DAO as Room generates it (TranslationDB carries no @Database, so nothing generates it here).
 */
public final class TranslationDao_Impl implements TranslationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Translation> __insertionAdapterOfTranslation;

    public TranslationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Created once per DAO instance; the adapter owns the insert SQL and the binding, so every
        // insert reuses the same statement text.
        this.__insertionAdapterOfTranslation = new EntityInsertionAdapter<Translation>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an unsaved id of 0 into NULL, so SQLite assigns the next row
                // id; a nonzero id is inserted as given, and under OR ABORT a duplicate id aborts
                // the statement.
                return "INSERT OR ABORT INTO `Translation` (`id`,`fromLanguage`,`toLanguage`,`text`,`translatedText`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Translation entity) {
                // The binding order must match the column list above: index 1 is id, then
                // fromLanguage through time take indexes 2 to 6.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getFromLanguage());
                statement.bindString(3, entity.getToLanguage());
                statement.bindString(4, entity.getText());
                // translatedText is the only nullable property, so it alone needs a bindNull
                // branch.
                if (entity.getTranslatedText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTranslatedText());
                }
                statement.bindString(6, entity.getTime());
            }
        };
    }

    @Override
    public void insert(final Translation translation) {
        // Room's guard against running this blocking insert from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTranslation.insert(translation);
            // Marked successful only after insert returns; if insert throws, endTransaction in
            // finally rolls the row back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Translation>> getAll() {
        final String _sql = "SELECT * FROM Translation ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The array names the table whose changes re-run the query; false means the callable is
        // not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"Translation"}, false, new Callable<List<Translation>>() {
            @Override
            public List<Translation> call() throws Exception {
                // Runs each time the LiveData is active and invalidated; false means the cursor is
                // not copied, and null means no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run; a missing column throws
                    // IllegalArgumentException instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
                    final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    final List<Translation> _result = new ArrayList<Translation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // translatedText is read as null when the column is NULL; the other
                        // columns are read with getString directly.
                        final String _tmpTranslatedText = _cursor.isNull(_cursorIndexOfTranslatedText) ? null : _cursor.getString(_cursorIndexOfTranslatedText);
                        final Translation _item = new Translation(_cursor.getString(_cursorIndexOfFromLanguage),
                                _cursor.getString(_cursorIndexOfToLanguage), _cursor.getString(_cursorIndexOfText),
                                _tmpTranslatedText, _cursor.getString(_cursorIndexOfTime));
                        // id is a var outside the constructor, so it is set after the item is
                        // built.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so an exception while reading rows still releases the
                    // cursor.
                    _cursor.close();
                }
            }

            // Returns the pooled query statement when the callable is collected, because every
            // refresh of this LiveData reuses that statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // The DAO needs no type converters, since every column is a plain string or integer.
        return Collections.emptyList();
    }
}

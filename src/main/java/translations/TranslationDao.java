/*
 * Room data-access interface for saved translations: insert adds one row, and getAll returns a
 * LiveData of all rows that refreshes when the table changes.
 */
package translations;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dratara.maps.directions.translation.db.Translation;

import java.util.List;

@Dao
public interface TranslationDao {
    @Insert
    void insert(Translation translation);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM Translation ORDER BY id DESC")
    LiveData<List<Translation>> getAll();
}

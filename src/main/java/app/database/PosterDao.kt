/*
 * Room DAO that bulk-inserts poster rows, replacing any row whose key already exists.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Data Access Object for posters.
 */
@Dao
interface PosterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPosters(posters: List<PosterEntity>)
}

package app.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/**
 * Data Access Object for the collection table.
 */
@Dao
interface CollectionDao {
    /**
     * Removes every row in collection and returns the number deleted.
     */
    @Query("DELETE FROM collection")
    suspend fun deleteAll(): Int

    /**
     * Inserts new rows and updates existing ones by primary key; the list and its results are
     * nullable.
     */
    @Upsert
    suspend fun upsertRows(rows: List<CollectionCast>?): List<Long?>?
}

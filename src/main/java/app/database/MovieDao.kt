/*
 * Room DAO over the movies table, offering a replacing bulk insert, id-ordered paged reads and a
 * full delete.
 */
package app.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for the movies table.
 */
@Dao
interface MovieDao {
    /**
     * Rows whose key already exists are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(movieEntity: List<MovieEntity>)

    @Query("SELECT * FROM movies ORDER BY id ASC")
    suspend fun loadAll(): PagingSource<Int, MovieEntity>?

    @Query("delete from movies")
    suspend fun deleteAll()
}

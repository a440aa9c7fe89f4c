package app.rating.di

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonex.sharedfeatures.show.rate.db.LikeItem
import kotlinx.coroutines.flow.Flow

/**
 * DAO for movie status operations.
 *
 * This DAO handles all database operations related to movie statuses.
 */
@Dao
interface MovieLikeDao {
    /**
     * Observes the status of a specific movie.
     *
     * @param movieId The ID of the movie to observe
     * @return A Flow of ReactionValue for the movie
     */
    @Query("SELECT status FROM movie_like WHERE movieId = :movieId")
    fun observeMovieStatus(movieId: String): Flow<ReactionValue?>

    /**
     * Inserts a movie status.
     *
     * @param movieLikeStatus The movie status to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMovieStatus(movieLikeStatus: LikeItem)

    /**
     * Removes a movie status by its ID.
     *
     * @param movieId The ID of the movie whose status should be removed
     */
    @Query("DELETE FROM movie_like WHERE movieId = :movieId")
    suspend fun removeMovieStatus(movieId: String)

    /**
     * Stores the status by inserting a record, so any replace-on-conflict behaviour comes from the
     * insert. A null status is inserted as a record rather than removing the movie's entry.
     */
    suspend fun setMovieStatus(movieId: String, newStatus: ReactionValue?) =
        insertMovieStatus(LikeItem(movieId, newStatus))
}

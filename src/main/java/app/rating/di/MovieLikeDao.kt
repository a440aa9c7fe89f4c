package app.rating.di

import androidx.room.Dao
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
    fun observeMovieStatus(movieId: String): Flow<ReactionValue?>

    /**
     * Inserts a movie status.
     *
     * @param movieLikeStatus The movie status to insert
     */
    suspend fun insertMovieStatus(movieLikeStatus: ReactionRecord)

    /**
     * Removes a movie status by its ID.
     *
     * @param movieId The ID of the movie whose status should be removed
     */
    suspend fun removeMovieStatus(movieId: String)

    /**
     * Stores the status by inserting a record, so any replace-on-conflict behaviour comes from the
     * insert. A null status is inserted as a record rather than removing the movie's entry.
     */
    suspend fun setMovieStatus(movieId: String, newStatus: ReactionValue?) =
        insertMovieStatus(ReactionRecord(movieId, newStatus))
}

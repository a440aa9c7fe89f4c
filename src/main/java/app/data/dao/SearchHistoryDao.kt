/*
 * Declares Room queries for the SearchQueryItem search history: exact-text lookup, updating a
 * query's count and date, insert, count, clear, trimming the oldest entry, and a newest-first
 * LiveData list.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.download.SearchQueryItem
import java.util.Date

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM SearchQueryItem WHERE text = :query ")
    fun findByQuery(query: String): SearchQueryItem?

    @Query("SELECT COUNT(*) FROM SearchQueryItem")
    fun countAll(): Int

    @Query("DELETE FROM SearchQueryItem")
    fun clearAll(): Int


    /**
     * Returns 0 when no row has this text.
     */
    @Query("UPDATE SearchQueryItem SET count = :repeatCount, date = :date WHERE text = :query")
    fun updateSearch(query: String, repeatCount: Int, date: Date): Int


    /**
     * Removes every row whose date equals the minimum, so ties delete more than one; returns the
     * number removed.
     */
    @Query("DELETE FROM SearchQueryItem WHERE date = (SELECT MIN(date) FROM SearchQueryItem)")
    fun deleteOldest(): Int

    @Query("SELECT * FROM SearchQueryItem order by date desc")
    fun observeAll(): LiveData<List<SearchQueryItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchHistory(searchHistoryItem: SearchQueryItem): Long


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSearchHistory(searchHistoryModel: SearchQueryItem): Int

}

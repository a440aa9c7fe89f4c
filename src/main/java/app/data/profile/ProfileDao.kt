/*
 * Reads profiles as Flows that emit again when the table changes, and writes them through suspend
 * calls; replaceProfiles runs clear, insert and select in one transaction so the steps commit
 * together.
 */
package app.data.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * Database access for stored profile data.
 */
@Dao
interface ProfileDao {
    @Query("SELECT * FROM profiles ORDER BY name")
    fun observeProfiles(): Flow<List<ProfileEntity>>

    /**
     * Emits null when no row is flagged; if several are flagged, LIMIT 1 without ORDER BY returns
     * any one of them.
     */
    @Query("SELECT * FROM profiles WHERE isSelected = 1 LIMIT 1")
    fun observeSelected(): Flow<ProfileEntity?>

    @Query("DELETE FROM profiles")
    suspend fun clearProfiles()

    @Query("DELETE FROM profiles")
    suspend fun removeAllProfiles()

    @Query("UPDATE profiles SET isSelected = 0")
    suspend fun clearSelection()

    /**
     * Flags the matching row and unflags all others in one statement, so an unknown id leaves
     * every row unselected.
     */
    @Query("UPDATE profiles SET isSelected = CASE WHEN id = :profileId THEN 1 ELSE 0 END")
    suspend fun selectProfile(profileId: String)

    /**
     * Replaces all stored profiles and selects [selectedId] when it is given.
     */
    @Transaction
    suspend fun replaceProfiles(
        profiles: List<ProfileEntity>,
        selectedId: String?,
    ) {
        clearProfiles()
        insertProfiles(profiles)
        // When selectedId is null, each inserted row keeps the isSelected value it was given.
        selectedId?.let { selectProfile(it) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfiles(profiles: List<ProfileEntity>)
}

/*
 * Declares entity storage: suspend deletion and lookups, a flow of single profile entities and a
 * flow of entity lists.
 */
package data.profiles

import app.data.profile.ProfileEntity
import kotlinx.coroutines.flow.Flow

interface ProfileStore {
    suspend fun deleteAll()

    suspend fun getSelectedProfile(): ProfileEntity?
    suspend fun getAllProfiles(): List<ProfileEntity>
    fun getProfilesFlow(): Flow<ProfileEntity>
    fun getSelectedProfileFlow(): Flow<List<ProfileEntity>>
}

/*
 * Declares profile access: suspend calls to clear, read and replace profiles, and two flows, one
 * of single profiles and one of lists.
 */
package data.profiles

import app.data.profile.ProfileEntity
import kotlinx.coroutines.flow.Flow
import model.Profile

interface ProfileRepository {

    suspend fun deleteAll()

    suspend fun getAllProfiles(): List<ProfileEntity>

    suspend fun updateProfiles2(profiles: List<Profile>, selectedId: String)

    fun getProfilesFlow(): Flow<Profile>

    suspend fun getSelectedProfile(): Profile?

    fun getSelectedProfileFlow(): Flow<List<Profile>>
}

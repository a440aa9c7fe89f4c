package data.profiles

import app.data.profile.ProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Each member delegates straight to the DAO through a single call; the profile flow only drops
 * the null that the DAO emits while no profile is selected.
 */
class ProfileStoreImpl @Inject constructor(
    private val profilesDao: app.data.profile.ProfileDao,
) : ProfileStore {
    override suspend fun deleteAll(): Unit = profilesDao.clearProfiles()
    /**
     * Returns null when there is no entity to return.
     */
    override suspend fun getSelectedProfile(): ProfileEntity? = profilesDao.clearSelection()
    override suspend fun getAllProfiles(): List<ProfileEntity> = profilesDao.observeProfiles().first()
    override fun getProfilesFlow(): Flow<ProfileEntity> = profilesDao.observeSelected().filterNotNull()
    override fun getSelectedProfileFlow(): Flow<List<ProfileEntity>> = profilesDao.observeProfiles()
}

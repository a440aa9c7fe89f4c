/*
 * Implements the profile repository on top of a ProfileStore for reads and deletion and a
 * ProfileDao for replacement. Injected mappers convert between ProfileEntity and Profile. The
 * flows are wrapped in small Flow classes whose collectors map each emitted entity or entity list
 * before passing it on. Mapping therefore runs lazily on each collection, inside the collector's
 * coroutine.
 */
package data.profiles

import app.data.profile.ProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import mapper.DataListMapper
import mapper.DataMapper
import model.Profile
import timber.log.Timber
import javax.inject.Inject

internal class ProfileRepositoryImpl @Inject constructor(
    private val profilesDao: app.data.profile.ProfileDao,
    private val profileDbManager: data.profiles.ProfileStore,
    private val profileModelToProfileMapper: DataMapper<ProfileEntity, Profile>,
    private val profileToModelListMapper: DataListMapper<Profile, ProfileEntity>,
    private val profileModelToProfileListMapper: DataListMapper<ProfileEntity, Profile>,
) : ProfileRepository {
    override suspend fun deleteAll() {
        Timber.d("deleteAll profiles")
        profileDbManager.deleteAll()
    }

    override suspend fun getAllProfiles(): List<ProfileEntity> = profileDbManager.getAllProfiles()
    /**
     * A null entity from the store stays null; otherwise it is mapped to a Profile.
     */
    override suspend fun getSelectedProfile(): Profile? =
        profileDbManager.getSelectedProfile()
            ?.run { profileModelToProfileMapper.map(this) }

    override suspend fun updateProfiles2(profiles: List<Profile>, selectedId: String) {
        Timber.e("updateProfiles(), selected=%s", selectedId)
        // Maps the domain profiles to entities, then replaces them through one DAO call that also
        // receives the selected id.
        profilesDao.replaceProfiles(profileToModelListMapper.map((profiles)), selectedId)

    }

    /**
     * Each entity from the store's profile flow is logged, then mapped to a Profile by
     * MappedProfileFlow when collected.
     */
    override fun getProfilesFlow(): Flow<Profile> {
        Timber.d("getSelectedProfileFlow")
        val source = profileDbManager.getProfilesFlow()
            .onEach { Timber.d("getSelectedProfileFlow=%s", it) }
        return MappedProfileFlow(source, profileModelToProfileMapper)
    }

    override fun getSelectedProfileFlow(): Flow<List<Profile>> {
        val source = profileDbManager.getSelectedProfileFlow()
        return MappedProfileListFlow(source, profileModelToProfileListMapper)
    }

    /**
     * Collecting this flow collects the source with a collector that maps each value and emits it
     * downstream; nothing runs until collect is called.
     */
    private class MappedProfileFlow(
        private val flow: Flow<ProfileEntity>,
        private val mapper: DataMapper<ProfileEntity, Profile>
    ) :
        Flow<Profile> {
        override suspend fun collect(collector: FlowCollector<Profile>) {
            flow.collect(MappedProfileCollector(collector, mapper))
        }

        private class MappedProfileCollector(
            private val collector: FlowCollector<Profile>,
            private val mapper: DataMapper<ProfileEntity, Profile>
        ) :
            FlowCollector<ProfileEntity> {
            override suspend fun emit(value: ProfileEntity) {
                collector.emit(mapper.map(value))
            }
        }
    }

    /**
     * The same wrapping for lists: each emitted List<ProfileEntity> is converted in one
     * list-mapper call before it reaches the downstream collector.
     */
    private class MappedProfileListFlow(
        private val flow: Flow<List<ProfileEntity>>,
        private val mapper: DataListMapper<ProfileEntity, Profile>
    ) :
        Flow<List<Profile>> {
        override suspend fun collect(collector: FlowCollector<List<Profile>>) {
            flow.collect(MappedProfileListCollector(collector, mapper))
        }

        private class MappedProfileListCollector(
            private val collector: FlowCollector<List<Profile>>,
            private val mapper: DataListMapper<ProfileEntity, Profile>
        ) :
            FlowCollector<List<ProfileEntity>> {
            override suspend fun emit(value: List<ProfileEntity>) {
                collector.emit(mapper.map(value))
            }
        }
    }

}

/*
 * Binds profile implementations and mappers to the interfaces their consumers inject, installed in
 * the singleton component. Each binding is @Singleton, so every injection site shares one instance
 * for the component's lifetime.
 */
package profile.di

import app.data.profile.ProfileEntity
import app.util3.KeyedCache
import data.profiles.ProfileListCache
import data.profiles.ProfileRepository
import data.profiles.ProfileRepositoryImpl
import data.profiles.ProfileStore
import data.profiles.ProfileStoreImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import mappers.DataMapper
import mappers.DtoMapper
import mappers.Mapper
import profile.mapper.ProfileDomainMapper
import profile.mapper.ProfileDtoMapper
import profile.mapper.ProfileEntityMapper
import profile.mapper.ProfileListMapper
import domain.profile.Profile

@Module
@InstallIn(SingletonComponent::class)
internal interface ProfileBindingModule {
    @Binds
    @Singleton
    fun bindProfileRepository(
        impl: ProfileStoreImpl
    ): ProfileStore

    @Binds
    @Singleton
    fun bindProfileManager(
        profileManagerImpl: ProfileRepositoryImpl
    ): ProfileRepository

    /**
     * Dagger keys bindings by full generic type, so this binding and the next stay distinct only
     * because their type arguments are reversed; giving both the same arguments would be a
     * duplicate-binding error.
     */
    @Binds
    @Singleton
    fun bindProfileDomainMapper(
        mapper: ProfileDomainMapper
    ): DtoMapper<Profile, ProfileEntity>

    @Binds
    @Singleton
    fun bindProfileDtoMapper(
        mapper: ProfileDtoMapper
    ): DtoMapper<ProfileEntity, Profile>

    @Binds
    @Singleton
    fun bindProfileEntityMapper(
        mapper: ProfileEntityMapper
    ): Mapper<Profile, ProfileEntity>

    @Binds
    @Singleton
    fun bindProfileListMapper(
        mapper: ProfileListMapper
    ): DataMapper<ProfileEntity, Profile>

    /**
     * The Unit key means one cached list with no per-key split; injection sites must ask for
     * exactly this generic type to receive ProfileListCache.
     */
    @Binds
    @Singleton
    fun bindProfileListCache(
        cache: ProfileListCache
    ): KeyedCache<Unit, List<Profile>, List<Profile>>
}

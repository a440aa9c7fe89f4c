/*
 * Loads the profile list from ProfilesApi for the current locale. It logs the raw network
 * response, then maps it to domain Profile objects.
 */
package profile.data

import com.talbevio.network.features.profiles.NetworkProfile
import com.talbevio.network.features.profiles.ProfilesApi
import locale.LocaleProvider
import mapper.ListMapper
import model.Profile
import logging.Logger
import javax.inject.Inject

class RemoteProfileSource @Inject constructor(
  private val profilesApi: ProfilesApi,
  private val localeProvider: LocaleProvider,
  private val profilesDataMapper: @JvmSuppressWildcards ListMapper<NetworkProfile, Profile>
) : RemoteSource {
  suspend fun fetchProfiles(): List<Profile> {
    // The locale is read on every call, so a locale change applies to the next fetch.
    val locale = localeProvider.locale()
    val profiles = profilesApi.getProfiles(locale)
    Logger.logFormatted("profiles=%s", profiles)
    // Mapping happens after logging, so the log shows the network form.
    return profilesDataMapper.map(profiles)
  }
}

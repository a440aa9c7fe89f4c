/*
 * Provides the currently selected profile as an AsyncValueSource, both as a one-shot read and as a
 * stream. Both paths read the full profile list from ProfileStore under its single Unit key, then
 * pick the selected entry. observe wraps the store stream in FilteredFlow and MappedFlow and runs
 * the upstream on the injected IO dispatcher.
 */
package profile.data

import account.UserProfile
import com.talbevio.network.features.account.NetworkUserProfile
import com.talbevio.network.features.profiles.NetworkProfile
import com.talbevio.network.features.profiles.NetworkSelectProfileRequestBody
import com.talbevio.network.features.profiles.ProfilesApi
import app.flow.FilteredFlow
import app.flow.MappedFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import locale.LocaleProvider
import mapper.DataMapper
import mapper.ListMapper
import mapper.Mapper
import model.Profile
import qualifier.IoDispatcher
import app.stream.AsyncValueSource
import selection.SelectProfileRequest
import store.FetchPolicy
import store.fetch
import javax.inject.Inject

/**
 * Selection uses find, so if several profiles are flagged as selected, the first in list order
 * wins. If none is flagged, or the list is empty, the result is null rather than an error.
 */
class ProfileRepository @Inject constructor(
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val profilesApi: ProfilesApi,
  private val profilesDataMapper: ListMapper<NetworkProfile, Profile>,
  private val userProfileDataMapper: DataMapper<NetworkUserProfile, UserProfile>,
  private val selectProfileRequestBodyDataMapper: Mapper<SelectProfileRequest, NetworkSelectProfileRequestBody>,
  private val localeProvider: LocaleProvider,
  private val store: @JvmSuppressWildcards ProfileStore
) : AsyncValueSource<Profile?> {

  // Returns the selected profile, or null when none is selected.
  override suspend fun fetch(): Profile? =
    store.fetch(Unit).find(Profile::isSelected)

  // Emits the selected profile (or null) each time the stored profiles change.
  override fun observe(): Flow<Profile?> =
    MappedFlow(FilteredFlow(store.stream(FetchPolicy[Unit, false])))
      .map { profiles -> profiles.find(Profile::isSelected) }
      .flowOn(ioDispatcher)
}

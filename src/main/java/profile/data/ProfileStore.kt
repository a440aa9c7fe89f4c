/*
 * Builds a Store of profile lists under one Unit key by delegating to StoreBuilder.
 * RemoteProfileSource serves as the network fetcher, and KeyedCache's read, write and delete
 * functions form the source of truth.
 */
package profile.data

import app.util3.KeyedCache
import com.dropbox.android.external.store4.SourceOfTruth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import logging.Logger
import model.Profile
import qualifier.IoDispatcher
import store.Fetcher
import store.Store
import store.StoreBuilder

/**
 * The delegate is built once per instance, and its fetcher lambda captures remote and io from the
 * constructor.
 */
class ProfileStore @Inject constructor(
  private val remote: RemoteProfileSource,
  private val cache: KeyedCache<Unit, List<Profile>, List<Profile>>,
  @IoDispatcher private val io: CoroutineDispatcher
) : Store<Unit, List<Profile>> by StoreBuilder.from(
  Fetcher.of {
    Logger.log("fetcher of network")
    /**
     * Switching to io keeps the network call off the caller's dispatcher, whatever context Store
     * invokes the fetcher from.
     */
    withContext(io) {
      remote.fetchProfiles()
    }
  },
  SourceOfTruth.of(
    reader = cache::read,
    writer = cache::write,
    delete = cache::delete,
    deleteAll = cache::deleteAll,
  )
).build()

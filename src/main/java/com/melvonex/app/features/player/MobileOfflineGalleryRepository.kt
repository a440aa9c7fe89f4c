/*
 * Lists offline downloads for the current owner. Both entry points first hand ownerless rows to a
 * non-empty owner, then query by that owner, or all rows when the id is empty; DAO work runs on
 * the injected IO dispatcher.
 */
package com.melvonex.app.features.player

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import unnamed.DownloadOwnerProvider
import unnamed.DownloadedMovie
import unnamed.IoDispatcher
import unnamed.OfflineDownloadDao
import unnamed.OfflineGalleryRepository
import unnamed.OfflineMovie

class MobileOfflineGalleryRepository @Inject constructor(
    private val dao: OfflineDownloadDao,
    private val downloadOwnerProvider: DownloadOwnerProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : OfflineGalleryRepository {

    /**
     * Set by the first non-empty owner, so later owners never adopt rows.
     */
    private val legacyDownloadsAdopted = AtomicBoolean(false)

    /**
     * A new owner id cancels the previous inner query via flatMapLatest.
     */
    override val allDownloads: Flow<List<DownloadedMovie>>
        get() = downloadOwnerProvider.ownerId
            .flatMapLatest { ownerId ->
                flow {
                    // Adoption completes before the query starts, so the owner's first emission
                    // comes after the rows are reassigned.
                    adoptUnownedDownloads(ownerId)
                    emitAll(
                        if (ownerId.isEmpty()) dao.getAllDownloads()
                        else dao.getAllDownloadsByOwner(ownerId),
                    )
                }
            }
            .map { it.toOfflineGalleryDetails() }
            .flowOn(ioDispatcher)

    override suspend fun getOfflineQualities(uid: String, title: String): List<OfflineMovie> =
        withContext(ioDispatcher) {
            // Read once per call, unlike allDownloads, so later owner changes do not affect this
            // result.
            val ownerId = downloadOwnerProvider.currentOwnerId()
            adoptUnownedDownloads(ownerId)

            val downloads = if (ownerId.isNotEmpty()) {
                dao.getDownloadsByUid(uid = uid, ownerId = ownerId)
            } else {
                dao.getDownloadsByUid(uid)
            }
            downloads.map { it.toOfflineMovie(title = title) }
        }

    /**
     * Adopts downloads without an owner into [ownerId]. Does nothing for an empty owner and
     * runs at most once per instance.
     */
    private suspend fun adoptUnownedDownloads(ownerId: String) {
        if (ownerId.isEmpty()) return
        // compareAndSet lets only one concurrent caller through; the flag is set before the DAO
        // call runs.
        if (!legacyDownloadsAdopted.compareAndSet(false, true)) return
        dao.adoptUnownedDownloadsForOwner(ownerId)
    }
}

/*
 * Injectable BadgeCache implementation that holds an ImageDao and a mapper from badge info lists
 * plus a string to badge entities.
 */
package app.cache

import app.database.ImageDao
import app.entity.BadgeEntity
import app.mapper.BadgeToEntityMapper
import com.talbevio.network.features.vitrine.NetworkMovie
import javax.inject.Inject

class BadgeCacheImpl @Inject constructor(
    private val badgeDao: ImageDao,
    private val badgeToEntityMapper: BadgeToEntityMapper<List<NetworkMovie.Badge.Info>, String, List<BadgeEntity>>,
) : BadgeCache

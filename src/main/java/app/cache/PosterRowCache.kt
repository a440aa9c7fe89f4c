/*
 * Stores poster rows as PosterEntity records. cacheRow casts to Posters, cachePosters copies each
 * poster's display fields into an entity linked by the row's generated id, and the list goes to
 * the poster DAO in one insert.
 */
package app.cache

import app.content.CardBase
import app.database.PosterDao
import app.di.RowKey
import app.entity.PosterEntity
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject
import timber.log.Timber

class PosterRowCache @Inject constructor(
    private val postersDao: PosterDao,
    private val posterEntityToPosterMapper: Mapper<PosterEntity, CardBase>,
    private val rowUniqueIdGenerator: RowIdGenerator,
) : RowCache<NetworkRow.Posters, PosterEntity, CardBase> {
    override fun cacheRow(key: RowKey, networkRow: NetworkRow) {
        // Rows that are not Posters throw a ClassCastException.
        cachePosters(key, networkRow as NetworkRow.Posters)
    }

    fun cachePosters(key: RowKey, networkRow: NetworkRow.Posters) {
        val posters: List<NetworkPoster>? = networkRow.posters?.posters
        Timber.i("PosterCache(), key=[%s], posters.size=[%s]", key, posters?.size)
        // Without a poster list no DAO call is made at all, unlike the movie and channel caches,
        // which insert an empty list.
        if (posters != null) {
            // A poster with a null uid throws. The row id is generated again for each poster, but
            // it is the same for all posters of one row.
            val posterEntityList = posters.map { networkPoster: NetworkPoster ->
                PosterEntity(
                    uid = networkPoster.uid!!,
                    widget = networkPoster.widget,
                    imageUrl = networkPoster.imageURL,
                    imgWidth = networkPoster.imgWidth,
                    title = networkPoster.title,
                    isActive = networkPoster.isActive,
                    isPopup = networkPoster.isPopup,
                    selectedBackgroundColor = networkPoster.selectedBackgroundColor,
                    radius = networkPoster.radius,
                    order = networkPoster.order,
                    rowUniqueKey = rowUniqueIdGenerator.generateId(networkRow),
                )
            }
            postersDao.insertPosters(posterEntityList)
        }
    }
}

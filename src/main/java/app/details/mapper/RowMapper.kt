/*
 * Converts one network row into Recommendations. It first builds a movies shelf with a "more"
 * thumbnail, then exposes the shelf's tag id and items. Movies go through the injected movie list
 * mapper, and the thumbnail's click action through the injected link mapper.
 */
package app.details.mapper

import app.clickaction.LinkType2
import app.clickaction.NetworkClickAction
import app.content.CatalogItem
import app.content.ClickAction
import app.content.Shelf
import app.content.Shelf.MoviesShelf
import app.content.Thumbnail
import app.di.NotNull
import app.mapper.ListMapper
import app.mapper.Mapper
import app.model.Recommendations
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject

class RowMapper @Inject constructor(
    @NotNull private val baseMovieMapper: ListMapper<NetworkMovie, CatalogItem>,
    @NotNull private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>
) : Mapper<NetworkRow, Recommendations> {
    private fun createMoviesRow(
        networkMoviesRow: NetworkRow.Movies,
        id: Long,
        thumbnail: Thumbnail,
        tagId: String
    ): MoviesShelf? {
        // With no movies block this returns null, which mapRow replaces with Shelf.UNKNOWN.
        val movies = networkMoviesRow.movies
        return movies?.run {
            // The title falls back from the row title to its link text, then to an empty string.
            MoviesShelf(
                id = id,
                tagId = tagId,
                title = networkMoviesRow.title ?: networkMoviesRow.linkText ?: "",
                items = baseMovieMapper.map(this.items),
                thumbnail = thumbnail,
                showExtraInfo = networkMoviesRow.showExtraInfo ?: false
            )
        }
    }

    private fun mapRow(row: NetworkRow): Shelf {
        val id = row.id!!
        val tagId = row.tagId.orEmpty()
        val links = row.links

        // When the links report more records, paging overrides the row's own link: showAll and
        // showMoreItem are both true, and the more action becomes a FILTER on links.next. Example:
        // hasMoreRecords true with next "p2" gives a FILTER action keyed "p2" even if the row's
        // type is NO_LINK.
        val hasMoreItems = links?.hasMoreRecords ?: false
        val shouldShowAll = row.showAll == true || hasMoreItems
        val shouldShowMore = row.linkType != LinkType2.NO_LINK || hasMoreItems
        // The more item's title prefers the row's link key over links.next, while the click action
        // prefers links.next when more records exist. A missing more type passes -1 to
        // fromOrdinal.
        val thumbnail = Thumbnail(
            shouldShowAll = shouldShowAll,
            showMoreItem = shouldShowMore,
            moreItemTitle = row.linkKey ?: links?.next ?: "",
            moreItemTagId = row.tagId ?: "",
            moreItemClickAction = networkLinkMapper.map(
                NetworkClickAction(
                    linkKey = if (hasMoreItems) links?.next else row.linkKey,
                    linkType = if (hasMoreItems) LinkType2.FILTER else row.linkType,
                    title = null,
                    coverUrl = null
                )
            ),
            moreItemType = Thumbnail.MoreType.fromOrdinal(
                row.moreType?.ordinal ?: -1
            )
        )

        return createMoviesRow(
            networkMoviesRow = row as NetworkRow.Movies,
            id = id,
            thumbnail = thumbnail,
            tagId = tagId
        ) ?: Shelf.UNKNOWN
    }

    override fun map(input: NetworkRow): Recommendations {
        val mappedRow = mapRow(input)
        // The id comes from the shelf's tag id, and each shelf item is cast to VitrineThumbnail.
        return Recommendations(
            id = mappedRow.tagId,
            thumbnails = mappedRow.items.map { it as VitrineThumbnail }
        )
    }
}

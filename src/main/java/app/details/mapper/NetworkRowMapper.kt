/*
 * Converts network rows into display shelves. map runs a lazy sequence: rows without a usable id
 * are dropped, and each remaining row is turned into a BaseRow by toBaseRows. toBaseRows builds a
 * Thumbnail shared by all row kinds, then dispatches on the row's subtype to a per-kind builder.
 * Each builder returns null when its item container is absent, and toBaseRows turns that into
 * UnknownShelf. The later filters drop UnknownShelf and rows whose data is empty before each
 * survivor is logged. Item lists go through the injected list mappers, while the row's own click
 * action goes through the injected link mapper.
 */
package app.details.mapper

import app.clickaction.LinkType2
import app.clickaction.NetworkClickAction
import app.content.Banner
import app.content.BaseRow
import app.content.CardBase
import app.content.CatalogItem
import app.content.ClickAction
import app.content.ContentCard
import app.content.Crew2
import app.content.HeaderSliders
import app.content.Movie
import app.content.Thumbnail
import com.talbevio.network.features.vitrine.NetworkChannel
import com.talbevio.network.features.vitrine.NetworkCrew
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.NetworkTag
import com.talbevio.network.features.vitrine.rows.HeaderSliderNetworkRow
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import logging.Logger
import mapping.ListMapper
import mapping.Mapper
import mapping.NonNullListMapper
import javax.inject.Inject

/**
 * Each list mapper converts the items of one row kind, and networkLinkMapper converts only the
 * row-level click action built in toBaseRows.
 */
class NetworkRowMapper @Inject constructor(
    private val networkTagMapper: ListMapper<NetworkTag, ContentCard>,
    private val networkChannelMapper: ListMapper<NetworkChannel, Movie>,
    private val baseMovieMapper: ListMapper<NetworkMovie, CatalogItem>,
    private val networkPosterMapper: ListMapper<NetworkPoster, CardBase>,
    private val networkHeaderSliderMapper: ListMapper<HeaderSliderItemDto, Banner>,
    private val networkCrewMapper: ListMapper<NetworkCrew, Crew2>,
    private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
) : NonNullListMapper<NetworkRow, BaseRow> {
    /**
     * invalidRowIds must run before toBaseRows, because toBaseRows dereferences the id with !!.
     * For example, rows with ids null, -1 and 7 leave only the row with id 7 to be converted.
     */
    override fun map(input: List<NetworkRow>): List<BaseRow> {
        return input.asSequence()
            .filter(this::invalidRowIds)
            .map(this::toBaseRows)
            .filter(this::unknownRows)
            .filter(this::emptyRows)
            .onEach { Logger.debug("row[%s]=[%s], dataSize=%s", it.id, it.title, it.data.size) }
            .toList()
    }

    /**
     * Unlike the other builders, tagRow passes no title to its shelf.
     */
    private fun tagRow(
        row: NetworkRow.Tags,
        id: Long,
        thumbnail: Thumbnail,
        tagId: String,
    ): BaseRow.TagsShelf? {
        // A missing tag container returns null, which toBaseRows replaces with UnknownShelf so the
        // row is later filtered out.
        val tagList = row.tagList ?: return null
        return BaseRow.TagsShelf(id, tagId, networkTagMapper.map(tagList.tags), thumbnail)
    }


    private fun movieRow(
        row: NetworkRow.Movies,
        id: Long,
        thumbnail: Thumbnail,
        tagId: String,
    ): BaseRow.MoviesShelf? {
        val moviesList = row.movies ?: return null
        // The title falls back to linkText, then to an empty string; for example, a null title
        // with linkText "Top" gives "Top". showExtraInfo defaults to false. The same two defaults
        // are used by every builder except tagRow.
        val title: String = row.title ?: row.linkText ?: ""
        val showExtraInfo: Boolean = row.showExtraInfo ?: false
        return BaseRow.MoviesShelf(
            id, tagId,
            title,
            baseMovieMapper.map(moviesList.movies),
            thumbnail,
            showExtraInfo
        )
    }

    private fun liveTvRow(
        row: NetworkRow.LiveTVs,
        id: Long,
        thumbnail: Thumbnail,
        tagId: String,
    ): BaseRow.ChannelsShelf? {
        // A missing channel container makes this row unknown, just as a missing container does in
        // the other builders.
        val channelsList = row.channelsList ?: return null
        val title: String = row.title ?: row.linkText ?: ""
        val showExtraInfo: Boolean = row.showExtraInfo ?: false
        return BaseRow.ChannelsShelf(id, tagId, networkChannelMapper.map(channelsList.channels), thumbnail, title, showExtraInfo)
    }

    /**
     * This builder takes tagId before thumbnail, the reverse of tagRow, movieRow and liveTvRow, so
     * call sites must follow this order.
     */
    private fun posterRow(
        row: NetworkRow.Posters,
        id: Long,
        tagId: String,
        thumbnail: Thumbnail,
    ): BaseRow.PostersShelf? {
        val posterList = row.posters ?: return null
        val title: String = row.title ?: row.linkText ?: ""
        val showExtraInfo: Boolean = row.showExtraInfo ?: false
        return BaseRow.PostersShelf(
            id, tagId,
            title,
            networkPosterMapper.map(posterList.posters),
            thumbnail,
            showExtraInfo
        )
    }

    /**
     * Follows the same order as posterRow, with tagId before thumbnail.
     */
    private fun crewRow(
        row: NetworkRow.Crew,
        id: Long,
        tagId: String,
        thumbnail: Thumbnail,
    ): BaseRow.CrewsShelf? {
        val crewList = row.crews ?: return null
        val title: String = row.title ?: row.linkText ?: ""
        val showExtraInfo: Boolean = row.showExtraInfo ?: false
        return BaseRow.CrewsShelf(
            id,
            tagId,
            title,
            networkCrewMapper.map(crewList.crews),
            thumbnail,
            showExtraInfo
        )
    }

    private fun headerSliderRow(
        row: HeaderSliderNetworkRow,
        id: Long,
        tagId: String,
        thumbnail: Thumbnail,
    ): HeaderSliders? {
        // Both the slider container and its sliders list must be present; if either is null, the
        // row becomes unknown.
        val headerSlider = row.headerSliderItems ?: return null
        val sliders = headerSlider.sliders ?: return null
        val title: String = row.title ?: row.linkText ?: ""
        val showExtraInfo: Boolean = row.showExtraInfo ?: false
        return HeaderSliders(
            id,
            tagId,
            title,
            networkHeaderSliderMapper.map(sliders),
            thumbnail,
            showExtraInfo
        )
    }

    /**
     * Keeps only rows whose data is non-empty, so a row whose item mapper produced nothing
     * disappears from the result.
     */
    private fun emptyRows(baseRow: BaseRow): Boolean {
        return baseRow.data.isNotEmpty()
    }

    /**
     * Returns true, keeping the row, only when its id is non-null and not -1.
     */
    private fun invalidRowIds(it: NetworkRow) = it.id != null && it.id != -1L

    private fun toBaseRows(it: NetworkRow): BaseRow {
        // This throws on a null id if toBaseRows is called without the earlier invalidRowIds
        // filter.
        val id = it.id!!
        val tagId = it.tagId ?: ""
        // hasMore is false when links is absent.
        val hasMore = it.links?.hasMoreRecords() ?: false

        // Either flag sets showAll; for example, a null showAll with more records still gives
        // true.
        val showAll: Boolean = (it.showAll == true) or hasMore
        // hasLink is true for any link type other than NO_LINK, and also for a NO_LINK row that
        // has more records.
        val isNotNoLink = (it.linkType != LinkType2.NO_LINK) or hasMore
        // The description key prefers linkKey, then links.next, and is otherwise empty.
        val linkKey = it.linkKey ?: it.links?.next ?: ""

        // moreType is passed by ordinal; a missing moreType sends -1 to fromOrdinal.
        val moreType = Thumbnail.MoreType.fromOrdinal(it.moreType?.ordinal ?: -1)
        // Rows with more records link to a filter page for the next batch
        val clickLinkKey = if (hasMore) it.links?.next else it.linkKey
        // Without more records, the row's own key and type are used unchanged, even when null. For
        // example, hasMore true gives links.next with FILTER.
        val clickLinkType = if (hasMore) LinkType2.FILTER else it.linkType
        val clickAction = NetworkClickAction(
            clickLinkKey,
            clickLinkType,
            null,
            null,
        )
        // keyJson receives the tagId, and keyDescription receives the key chosen above, not the
        // click key. The same thumbnail goes to whichever builder runs below.
        val thumbnail = Thumbnail(
            showAll = showAll,
            hasLink = isNotNoLink,
            keyDescription = linkKey,
            keyJson = tagId,
            action = networkLinkMapper.map(clickAction),
            moreType = moreType
        )
        Logger.debug("toBaseRows networkRow=%s", it)

        // Unlisted subtypes and builders that return null both end as UnknownShelf.
        return when (it) {
            is NetworkRow.Tags -> {
                tagRow(it, id, thumbnail, tagId)
            }
            is NetworkRow.LiveTVs -> {
                liveTvRow(it, id, thumbnail, tagId)
            }
            is NetworkRow.Movies -> {
                movieRow(it, id, thumbnail, tagId)
            }
            is NetworkRow.Posters -> {
                posterRow(it, id, tagId, thumbnail)
            }
            is NetworkRow.Crew -> {
                crewRow(it, id, tagId, thumbnail)
            }
            is HeaderSliderNetworkRow -> {
                headerSliderRow(it, id, tagId, thumbnail)
            }

            else -> null
        } ?: BaseRow.UnknownShelf
    }

    /**
     * Compares by equality against the UnknownShelf object, so only that placeholder is removed
     * here.
     */
    private fun unknownRows(
        baseRow: BaseRow,
    ): Boolean = baseRow != BaseRow.UnknownShelf
}

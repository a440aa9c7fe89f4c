/*
 * Converts a list of network channel records into Movie values, one per entry and in the same
 * order. Each channel's link key, title and url go to the injected link mapper under a fixed LIVE
 * link type to build the click action.
 */
package app.details.mapper

import app.clickaction.LinkType2
import app.clickaction.NetworkClickAction
import app.content.ClickAction
import app.content.ContentId
import app.content.CoverArt
import app.content.Image
import app.content.Movie
import app.content.Title
import app.di.NotNull
import app.mapper.ListMapper
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.NetworkChannel
import javax.inject.Inject

class ChannelMapper @Inject constructor(
    @NotNull private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>
) : ListMapper<NetworkChannel, Movie> {
    override fun map(networkChannels: List<NetworkChannel?>?): List<Movie> {
        // A null list gives an empty list, but a null entry still yields a Movie with empty
        // strings, a timestamp of 0 and isLive false.
        if (networkChannels == null) return emptyList()

        // The channel's channelLogo feeds the logo image while its movieLogo feeds the separate
        // channelLogo field.
        return networkChannels.map { networkChannel ->
            Movie(
                contentId = ContentId(networkChannel?.id ?: ""),
                title = Title(networkChannel?.title ?: ""),
                coverArt = CoverArt(
                    normal = Image.empty,
                    logo = Image(networkChannel?.channelLogo ?: ""),
                    blurred = Image.empty,
                    background = Image(networkChannel?.coverImage ?: "")
                ),
                clickAction = networkLinkMapper.map(
                    NetworkClickAction(
                        linkKey = networkChannel?.linkKey,
                        linkType = LinkType2.LIVE,
                        title = networkChannel?.title,
                        coverUrl = networkChannel?.url
                    )
                ),
                description = networkChannel?.description ?: "",
                liveTimestamp = networkChannel?.liveTimestamp ?: 0L,
                channelLogo = networkChannel?.movieLogo ?: "",
                isLive = networkChannel?.isLive == true
            )
        }
    }
}

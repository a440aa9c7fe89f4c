/*
 * Converts one PosterData into a card. Its four image URLs become a CoverArt, and its link key and
 * type become a click action through the injected mapper. Its theme then picks which card variant
 * is returned.
 */
package app.details.mapper

import app.clickaction.LinkType2
import app.clickaction.NetworkClickAction
import app.content.CardBase
import app.content.ClickAction
import app.content.ContentId
import app.content.CoverArt
import app.content.Image
import com.talbevio.network.features.vitrine.NetworkPoster
import logging.Logger
import mapping.Mapper
import model.PosterData
import javax.inject.Inject

class NetworkPosterMapper @Inject constructor(
    private val clickActionMapper: Mapper<NetworkClickAction, ClickAction>
) : Mapper<PosterData, CardBase> {
    override fun map(input: PosterData): CardBase {
        // Every image is built with an unspecified aspect ratio, whatever its role in the cover.
        fun toText(s: String) = Image(
            s,
            aspectRatio = Image.AspectRatio.Unspecified
        )

        val id = ContentId(input.id)
        // The arguments are positional: poster, icon, background, then logo.
        val cover = CoverArt(
            toText(input.images.poster),
            toText(input.images.icon),
            toText(input.images.background),
            toText(input.images.logo),

            )
        val action = NetworkClickAction(
            keyDescription = input.linkKey,
            type = LinkType2.fromValue(input.linkType)
        )
        val clickAction = clickActionMapper.map(action)

        val theme = NetworkPoster.Theme.fromValue(input.theme)
            .also {
                Logger.debug("theme=[%s]", it)
            }
        // BRICK gives a PlainCard and THEATER a LinkCard, both with the same id, cover and action.
        // Any other theme yields EmptyCard, and the click action mapped above is then discarded.
        return when (theme) {
            NetworkPoster.Theme.BRICK -> {
                CardBase.PlainCard(
                    id,
                    cover,
                    clickAction
                )
            }
            NetworkPoster.Theme.THEATER -> {
                CardBase.LinkCard(
                    id,
                    cover,
                    clickAction
                )
            }
            else -> CardBase.EmptyCard
        }


    }
}

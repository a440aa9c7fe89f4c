/*
 * Converts network posters into cards. Header sliders become link cards, bricks become plain
 * cards, and anything else becomes EmptyCard. Output keeps one card per input, in input order.
 * Both card kinds take their image from the poster's picture and get a click action from the
 * injected link mapper, which receives only the poster's link key and type.
 */
package app.details.mapper

import app.clickaction.NetworkClickAction
import app.content.CardBase
import app.content.CardBase.EmptyCard
import app.content.CardBase.LinkCard
import app.content.CardBase.PlainCard
import app.content.ClickAction
import app.content.ContentId
import app.content.CoverArt
import app.content.Image
import app.content.Image.Ratio
import app.di.NotNull
import app.mapper.ListMapper
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.NetworkPoster.Brick
import com.talbevio.network.features.vitrine.NetworkPoster.HeaderSlider
import javax.inject.Inject

class PosterMapper @Inject constructor(
    @NotNull private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>
) : ListMapper<NetworkPoster, CardBase> {

    override fun map(networkPosters: List<NetworkPoster?>?): List<CardBase> {
        // A null list gives an empty list, and a null entry matches neither subtype, so it becomes
        // EmptyCard.
        if (networkPosters == null) return emptyList()

        return networkPosters.map { networkPoster ->
            return@map if (networkPoster is HeaderSlider) {
                // Title and cover URL are passed as null, so the click action gets no title or
                // artwork URL from the poster.
                LinkCard(
                    contentId = ContentId(networkPoster.id.orEmpty()),
                    coverArt = CoverArt(
                        normal = networkPoster.image?.let {
                            // A present aspect ratio becomes Ratio.Specified, otherwise
                            // Ratio.Unspecified, and a poster with no image gets Image.empty.
                            Image(
                                it.url.orEmpty(),
                                it.aspectRatio?.let { it1 -> Ratio.Specified(it1) } ?: Ratio.Unspecified)
                        } ?: Image.empty
                    ),
                    clickAction = (networkLinkMapper.map(
                        NetworkClickAction(
                            linkKey = networkPoster.linkKey, linkType = networkPoster.linkType,
                            title = null, coverUrl = null
                        )
                    ))
                )
            } else if (networkPoster is Brick) {
                PlainCard(
                    contentId = ContentId(networkPoster.id.orEmpty()),
                    coverArt = CoverArt(
                        normal = networkPoster.pic?.image?.let {
                            // Bricks keep their image one level deeper, under pic, so a missing
                            // pic also gives Image.empty.
                            Image(
                                it.url.orEmpty(),
                                it.aspectRatio?.let { it1 -> Ratio.Specified(it1) } ?: Ratio.Unspecified)
                        } ?: Image.empty
                    ),
                    clickAction = (networkLinkMapper.map(
                        NetworkClickAction(
                            linkKey = networkPoster.linkKey, linkType = networkPoster.linkType,
                            title = null, coverUrl = null
                        )
                    ))
                )
            } else {
                EmptyCard
            }
        }
    }
}

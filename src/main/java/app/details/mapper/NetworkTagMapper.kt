/*
 * Maps a nullable list of nullable network tags into content cards, one per entry including null
 * entries, with each tag's link converted by the injected link mapper.
 */
package app.details.mapper

import app.clickaction.NetworkClickAction
import app.content.ClickAction
import app.content.ContentCard
import app.content.ContentId
import app.content.CoverArt
import app.content.Image
import app.content.Title
import com.talbevio.network.features.vitrine.NetworkTag
import mapping.ListMapper
import mapping.Mapper
import javax.inject.Inject

class NetworkTagMapper @Inject constructor(
    private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
) : ListMapper<NetworkTag, ContentCard> {
    override fun map(list: List<NetworkTag?>?): List<ContentCard> {
        // A null list gives an empty result, while a null element still produces a card with an
        // empty id, titles and images.
        if (list == null) return emptyList()
        return list.map {
            // The cover URL fills the altIcon and the fourth CoverArt slot, leaving the other two
            // empty. It is also passed with the title into the click action.
            ContentCard(
                ContentId(it?.id ?: ""),
                Title(it?.title ?: "", it?.englishTitle ?: ""),
                CoverArt(
                    Image.empty,
                    altIcon = Image(it?.coverUrl ?: ""),
                    Image.empty,
                    Image(it?.coverUrl ?: "")
                ),
                networkLinkMapper.map(
                    NetworkClickAction(
                        it?.linkKey,
                        it?.linkType,
                        it?.title,
                        it?.coverUrl
                    )
                )
            )

        }
    }
}

/*
 * Turns a possibly null list of category DTOs into content cards, dropping entries that have
 * neither a title nor an English title. Each remaining entry becomes one card with its cover
 * image, both titles and id, plus a click action that the injected link mapper builds from the
 * entry's link key, link type, title and cover URL. A null input list gives an empty list.
 */
package app.network.mapper

import app.clickaction.NetworkClickAction
import com.talbevio.network.features.category.CategoryDto
import app.content.ClickAction
import app.content.ContentCard
import app.content.ContentId
import app.content.CoverArt
import app.content.Image
import app.content.Title
import javax.inject.Inject
import mapping.ListMapper
import mapping.Mapper

class CategoryListMapper @Inject constructor(
    private val networkLinkMapper: @JvmSuppressWildcards Mapper<NetworkClickAction, ClickAction>,
) : ListMapper<CategoryDto?, ContentCard> {

    override
    fun map(from: List<CategoryDto?>?): List<ContentCard> {
        return from
            // Categories without any title are skipped
            ?.filter { !it?.title.isNullOrEmpty() || !it?.titleEn.isNullOrEmpty() }
            ?.map {
                // A null element never reaches this point, because both title checks see null and
                // the filter drops it. A missing cover or id falls back to Image.empty or
                // ContentId.empty.
                ContentCard(
                    preview = CoverArt.empty.copy(coverImage = it?.coverUrl?.let(::Image) ?: Image.empty),
                    title = Title(
                        originalTitle = it?.title.orEmpty(),
                        secondTitle = it?.titleEn.orEmpty()
                    ),
                    id = it?.id?.let(::ContentId) ?: ContentId.empty,
                    navigationDetailShow = networkLinkMapper.map(
                        NetworkClickAction(
                            linkKey = it?.linkKey,
                            linkType = it?.linkType,
                            title = it?.title,
                            image = it?.coverUrl
                        )
                    )
                )
            } ?: emptyList()
    }
}

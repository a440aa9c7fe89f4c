/*
 * Converts network header-slider items into Banner models, turning each missing field into an
 * empty string, an empty list or an EMPTY placeholder instead of null. The item's own link and
 * each of its buttons go through the injected click-action mapper as NetworkClickAction values.
 * Button links also carry the item's first desktop cover and its logo URL, while the item link
 * passes no desktop cover.
 */
package app.vitrine

import app.clickaction.NetworkClickAction
import app.content.Banner
import app.content.Button
import app.content.ClickAction
import app.content.ContentId
import app.content.CoverArt
import app.content.Image
import app.content.Schedule
import app.content.Title
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import javax.inject.Inject
import qualifiers.NotNull
import mappers.ListMapper
import mappers.Mapper

class HeaderSliderMapper @Inject constructor(
    @NotNull private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
) : ListMapper<HeaderSliderItemDto, Banner> {

    /**
     * A null list yields an empty list, and null elements are dropped first, so the output can be
     * shorter than the input; for example, [a, null, b] gives two banners.
     */
    override fun map(list: List<HeaderSliderItemDto>?): List<Banner> {
        // Only the first URL of each cover list is used, and a null or empty list falls back to
        // CoverArt.EMPTY.
        return list?.filterNotNull()?.map { headerSliderItem ->
            Banner(
                id = ContentId(headerSliderItem.uid ?: ""),
                title = Title(headerSliderItem.title ?: ""),
                mobileCover = headerSliderItem.mobileCovers?.firstOrNull()
                    ?.let { CoverArt(Image(it)) }
                    ?: CoverArt.EMPTY,
                desktopCover = headerSliderItem.desktopCovers?.firstOrNull()
                    ?.let { CoverArt(Image(it)) }
                    ?: CoverArt.EMPTY,
                coverArt = headerSliderItem.covers?.firstOrNull()
                    ?.let { CoverArt(Image(it)) }
                    ?: CoverArt.EMPTY,
                link = headerSliderItem.mapLink(),
                logo = headerSliderItem.logoUrl?.let { Image(it) }
                    ?: Image.EMPTY,
                schedule = Schedule(
                    text = headerSliderItem.schedule?.text ?: "",
                    icon = headerSliderItem.schedule?.icon ?: "",
                ),
                desc = headerSliderItem.desc ?: "",
                buttons = headerSliderItem.buttons?.map { button ->
                    Button(
                        text = button.linkText ?: "",
                        buttonLink = networkLinkMapper.map(
                            NetworkClickAction(
                                linkKey = button.linkKey,
                                linkType = button.linkType,
                                linkText = button.linkText,
                                desktopCovers = headerSliderItem.desktopCovers?.firstOrNull(),
                                logoUrl = headerSliderItem.logoUrl,
                            ),
                        ),
                        color = button.buttonColor ?: "",
                        icon = button.buttonIcon ?: "",
                        type = button.buttonType ?: "",
                    )
                } ?: emptyList(),
            )
        } ?: emptyList()
    }

    /**
     * Builds the item's own link, which, unlike a button link, passes desktopCovers as null and
     * omits logoUrl, so NetworkClickAction's default for logoUrl applies.
     */
    private fun HeaderSliderItemDto.mapLink() = networkLinkMapper.map(
        NetworkClickAction(
            linkKey = linkKey,
            linkType = linkType,
            linkText = linkText,
            desktopCovers = null,
        ),
    )
}

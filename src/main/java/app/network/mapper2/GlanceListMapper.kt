/*
 * Converts each network glance into a domain glance, one for one and in the same order. Plain
 * fields are copied with defaults. Badges, actions and the trailer go to their injected mappers,
 * and the image URLs are regrouped into CoverArt.
 */
package app.network.mapper2

import org.jetbrains.annotations.NotNull
import app.content.CoverArt
import app.content.Image
import app.content.Title
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import transform2.DataMapper
import transform2.ListMapper

class GlanceListMapper @Inject constructor(
    @NotNull private val badgesMapper: DataMapper<NetworkExplorer.Glance.Badges?, Explorer.Glance.Badges>,
    @NotNull private val actionsListMapper: ListMapper<NetworkExplorer.Glance.Action,
        Explorer.Glance.Action>,
    @NotNull private val trailerMapper: DataMapper<NetworkExplorer.Glance.Trailer?, Explorer.Glance.Trailer2>,
): ListMapper<NetworkExplorer.Glance, Explorer.Glance> {

    override fun transformList(input: List<NetworkExplorer.Glance>): List<Explorer.Glance> {
        // Every missing string becomes an empty string and a missing isBookmarked becomes false.
        // Arguments are positional, so adding a field to Explorer.Glance means inserting it here
        // at the same position.
        return input.map { glance ->
            Explorer.Glance(
                glance?.id ?: "",
                glance?.key ?: "",
                Title(
                    glance?.title ?: "",
                    glance?.titleEn ?: ""
                ),
                badgesMapper.apply(glance?.badges),
                actionsListMapper.transformList(glance?.actions.orEmpty()),
                glance?.ageRange ?: "",
                glance?.description ?: "",
                glance?.logoUrl ?: "",
                CoverArt(
                    bigImage = Image(glance?.image?.largeUrl ?: ""),
                    defaultImage = Image(glance?.image?.mediumUrl ?: ""),
                    smallImage = Image(glance?.image?.smallUrl ?: "")
                ),
                trailerMapper.apply(glance?.trailer),
                glance?.isBookmarked ?: false
            )
        }
    }
}

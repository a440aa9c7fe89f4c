package app.network.mapper2

import annotation.NotNull
import app.content.CoverArt
import app.content.Image
import app.content.Title
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import mapper.DataMapper
import mapper.ListMapper

/**
 * Badges, actions and trailer go through injected mappers, so their null handling lives in those
 * classes.
 */
class GlanceListMapper @Inject constructor(
    @NotNull private val badgesMapper: DataMapper<NetworkExplorer.Glance.Badges, Explorer.Glance.Badges>,
    @NotNull private val actionsListMapper: ListMapper<NetworkExplorer.Glance.Action,
        Explorer.Glance.Action>,
    @NotNull private val trailerMapper: DataMapper<NetworkExplorer.Glance.Trailer, Explorer.Glance.Trailer2>,
): ListMapper<NetworkExplorer.Glance, Explorer.Glance> {

    override fun map(list: List<NetworkExplorer.Glance>?): List<Explorer.Glance> {
        // A null list yields an empty list; every null field or null glance falls back to an empty
        // string, false, or the child mapper's default.
        return list?.map { glance ->
            Explorer.Glance(
                glance?.id ?: "",
                glance?.key ?: "",
                Title(
                    glance?.title ?: "",
                    glance?.titleEn ?: ""
                ),
                badgesMapper.map(glance?.badges),
                actionsListMapper.map(glance?.actions),
                glance?.ageRange ?: "",
                glance?.description ?: "",
                glance?.logoUrl ?: "",
                CoverArt(
                    largeCover = Image(glance?.image?.largeUrl ?: ""),
                    mediumCover = Image(glance?.image?.mediumUrl ?: ""),
                    smallCover = Image(glance?.image?.smallUrl ?: "")
                ),
                trailerMapper.map(glance?.trailer),
                glance?.isBookmarked ?: false
            )
        } ?: emptyList()
    }
}

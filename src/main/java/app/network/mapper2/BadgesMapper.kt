/*
 * Wraps a nullable network badge group into a domain badge group. It delegates the per-badge
 * conversion to the injected list mapper, so this class only handles the outer wrapper.
 */
package app.network.mapper2

import org.jetbrains.annotations.NotNull
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import transform2.DataMapper
import transform2.ListMapper

class BadgesMapper @Inject constructor(
    @NotNull private val badgeListMapper: ListMapper<NetworkExplorer.Glance.Badges.Badge,
        Explorer.Glance.Badges.Badge>,
): DataMapper<NetworkExplorer.Glance.Badges?, Explorer.Glance.Badges> {

    override fun apply(input: NetworkExplorer.Glance.Badges?): Explorer.Glance.Badges {
        return mapBadges(input)
    }

    private fun mapBadges(
        badges: NetworkExplorer.Glance.Badges?,
    ): Explorer.Glance.Badges {
        // A null group or a null badge list both reach the list mapper as an empty list, so a
        // Badges object is always returned.
        return Explorer.Glance.Badges(
            badgeListMapper.transformList(badges?.badges.orEmpty())
        )
    }

}

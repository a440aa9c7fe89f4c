/*
 * Top-level conversion from a nullable network explorer response to the domain Explorer. Links,
 * reel options and glances are each handed to their own injected mapper, and the three results are
 * combined.
 */
package app.network.mapper2

import org.jetbrains.annotations.NotNull
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import transform2.DataMapper
import transform2.ListMapper

class ExplorerMapper @Inject constructor(
    @NotNull private val linksMapper: DataMapper<NetworkExplorer.Links?, Explorer.Links2>,
    @NotNull private val reelOptionsMapper: DataMapper<NetworkExplorer.ReelOptions?, Explorer.ReelOptions>,
    @NotNull private val glanceListMapper: ListMapper<NetworkExplorer.Glance, Explorer.Glance>,
): DataMapper<NetworkExplorer?, Explorer> {

    override fun apply(input: NetworkExplorer?): Explorer {
        return mapExplorer(input)
    }

    private fun mapExplorer(
        explorer: NetworkExplorer?
    ): Explorer {
        // Null input still yields an Explorer. The links and reel-options mappers receive null,
        // and the glance mapper receives an empty list. Arguments are positional, so they must
        // follow Explorer's constructor order.
        return Explorer(
            linksMapper.apply(explorer?.links),
            reelOptionsMapper.apply(explorer?.reelOptions),
            glanceListMapper.transformList(explorer?.glances.orEmpty())
        )
    }

}

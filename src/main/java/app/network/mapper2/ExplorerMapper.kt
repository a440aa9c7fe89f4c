package app.network.mapper2

import annotation.NotNull
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import mapper.DataMapper
import mapper.ListMapper

/**
 * Links, reel options and glances are mapped independently, so one missing section does not block
 * the others.
 */
class ExplorerMapper @Inject constructor(
    @NotNull private val linksMapper: DataMapper<NetworkExplorer.Links, Explorer.Links2>,
    @NotNull private val reelOptionsMapper: DataMapper<NetworkExplorer.ReelOptions, Explorer.ReelOptions>,
    @NotNull private val glanceListMapper: ListMapper<NetworkExplorer.Glance, Explorer.Glance>,
): DataMapper<NetworkExplorer?, Explorer> {

    override fun map(input: NetworkExplorer?): Explorer {
        return mapExplorer(input)
    }

    private fun mapExplorer(
        explorer: NetworkExplorer?
    ): Explorer {
        // Always builds a full Explorer even when the input is null; each child mapper gets null
        // and supplies its own defaults.
        return Explorer(
            linksMapper.map(explorer?.links),
            reelOptionsMapper.map(explorer?.reelOptions),
            glanceListMapper.map(explorer?.glances)
        )
    }

}

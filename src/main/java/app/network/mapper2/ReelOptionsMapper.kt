package app.network.mapper2

import annotation.NotNull
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import mapper.DataMapper

class ReelOptionsMapper @Inject constructor(
    @NotNull private val swipeMapper: DataMapper<NetworkExplorer.ReelOptions.Swipe,
        Explorer.ReelOptions.Swipe>,
): DataMapper<NetworkExplorer.ReelOptions, Explorer.ReelOptions> {

    override fun map(input: NetworkExplorer.ReelOptions?): Explorer.ReelOptions {
        return mapReelOptions(input)
    }
    private fun mapReelOptions(
        options: NetworkExplorer.ReelOptions?
    ): Explorer.ReelOptions {
        // One swipe mapper serves all three directions; the argument order here must match the
        // ReelOptions constructor order: up, left, right.
        return Explorer.ReelOptions(
            swipeMapper.map(options?.swipeUp),
            swipeMapper.map(options?.swipeLeft),
            swipeMapper.map(options?.swipeRight)
        )
    }


}

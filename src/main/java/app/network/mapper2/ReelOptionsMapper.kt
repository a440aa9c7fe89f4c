/*
 * Maps nullable network reel options to the domain form. A single injected swipe mapper converts
 * the up, left and right settings.
 */
package app.network.mapper2

import org.jetbrains.annotations.NotNull
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import transform2.DataMapper

class ReelOptionsMapper @Inject constructor(
    @NotNull private val swipeMapper: DataMapper<NetworkExplorer.ReelOptions.Swipe?,
        Explorer.ReelOptions.Swipe>,
): DataMapper<NetworkExplorer.ReelOptions?, Explorer.ReelOptions> {

    override fun apply(input: NetworkExplorer.ReelOptions?): Explorer.ReelOptions {
        return mapReelOptions(input)
    }
    private fun mapReelOptions(
        options: NetworkExplorer.ReelOptions?
    ): Explorer.ReelOptions {
        // Null options pass null to the swipe mapper three times. The order up, left, right must
        // match the ReelOptions constructor.
        return Explorer.ReelOptions(
            swipeMapper.apply(options?.swipeUp),
            swipeMapper.apply(options?.swipeLeft),
            swipeMapper.apply(options?.swipeRight)
        )
    }


}

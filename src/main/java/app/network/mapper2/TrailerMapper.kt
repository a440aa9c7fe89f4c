/*
 * Converts a nullable network trailer into Trailer2, keeping only the enabled flag and the URL.
 */
package app.network.mapper2

import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import transform2.DataMapper

class TrailerMapper @Inject constructor(): DataMapper<NetworkExplorer.Glance.Trailer?,
        Explorer.Glance.Trailer2> {
    override fun apply(input: NetworkExplorer.Glance.Trailer?): Explorer.Glance.Trailer2 {
        return mapTrailer(input)
    }

    private fun mapTrailer(
        trailer: NetworkExplorer.Glance.Trailer?,
    ): Explorer.Glance.Trailer2 {
        // A null trailer, or missing fields, yield a disabled trailer with an empty URL.
        return Explorer.Glance.Trailer2(
            trailer?.isEnabled?: false,
            trailer?.url?: ""
        )
    }

}

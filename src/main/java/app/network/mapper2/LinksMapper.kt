/*
 * Copies a nullable network links block into Links2, supplying defaults for anything absent.
 */
package app.network.mapper2

import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import transform2.DataMapper

class LinksMapper @Inject constructor(): DataMapper<NetworkExplorer.Links?, Explorer.Links2> {

    override fun apply(input: NetworkExplorer.Links?): Explorer.Links2 {
        return mapLinks(input)
    }
    private fun mapLinks(
        links: NetworkExplorer.Links?
    ): Explorer.Links2 {
        // With null input, all four link strings are empty and hasMoreRecords is false.
        return Explorer.Links2(
            links?.self ?: "",
            links?.first ?: "",
            links?.previous ?: "",
            links?.next ?: "",
            links?.hasMoreRecords ?: false
        )
    }

}

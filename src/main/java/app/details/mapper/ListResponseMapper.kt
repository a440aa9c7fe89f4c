/*
 * Turns a possibly null list response into a RowPage via NetworkRowMapper; missing rows, forward
 * link or filter flag fall back to an empty list, an empty string and false.
 */
package app.details.mapper

import app.content.RowPage
import com.talbevio.network.features.vitrine.ListResponse
import mapping.DataMapper
import javax.inject.Inject

class ListResponseMapper @Inject constructor(
    private val networkRowMapper: NetworkRowMapper,
) : DataMapper<ListResponse?, RowPage> {
    override fun map(response: ListResponse?): RowPage {
        val diff = networkRowMapper.map(response?.rows ?: listOf())
        return RowPage(diff, response?.links?.forward ?: "", response?.meta?.filter ?: false)
    }
}

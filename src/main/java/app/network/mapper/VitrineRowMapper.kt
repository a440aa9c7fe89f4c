/*
 * Converts a list of network rows into Season entries, handing each row's movies to the injected
 * movie list mapper and keeping the input order.
 */
package app.network.mapper

import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import app.content.CatalogItem
import app.content.Title
import cache2.Season
import javax.inject.Inject
import mapping.ListMapper
import mapping.NonNullListMapper

class VitrineRowMapper @Inject constructor(
    private val baseMovieMapper: @JvmSuppressWildcards ListMapper<NetworkMovie, CatalogItem.Episode>,
) : NonNullListMapper<NetworkRow, Season> {
    // Only movie rows with a movie list become seasons
    private fun toBaseRows(
        row: NetworkRow,
    ): Season? {
        return when (row) {
            is NetworkRow.Movies -> {
                // The title falls back from the row title to its link text, then to empty, and a
                // missing id becomes -1. The episode count of 0 and the empty view-all URL are the
                // same for every season.
                row.movies?.let { movies ->
                    Season(
                        title = Title(row.title ?: row.linkText.orEmpty()),
                        id = row.id ?: -1,
                        episodeCount = 0,
                        viewAllUrl = "",
                        viewAllButtonVisible = true,
                        episodes = baseMovieMapper.map(movies.movies)
                    )
                }
            }
            else -> null
        }
    }

    override fun map(input: List<@JvmSuppressWildcards NetworkRow>): List<Season> {
        // mapNotNull drops every row that toBaseRows turns into null, so the output can be shorter
        // than the input but never longer.
        return input.asSequence().mapNotNull(::toBaseRows).toList()
    }
}

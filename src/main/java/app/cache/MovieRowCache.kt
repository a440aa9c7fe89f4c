/*
 * Stores movie rows as MovieEntity records, each keyed by the movie uid and linked to its row by
 * the id from RowIdGenerator. cacheRow casts the generic row to Movies and delegates to
 * cacheMovies, which builds the list and inserts it in one DAO call.
 */
package app.cache

import app.content.CatalogItem
import app.content.ClickAction
import app.database.MovieDao
import app.di.RowKey
import app.entity.ClickActionEntity
import app.entity.MovieEntity
import app.mapper.Mapper
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class MovieRowCache @Inject constructor(
    private val moviesDao: MovieDao,
    private val badgeCache: BadgeCache,
    private val movieMapper: Mapper<MovieEntity, CatalogItem>,
    private val clickActionMapper: Mapper<ClickAction, ClickActionEntity>,
    private val moshi: Moshi,
    private val rowUniqueIdGenerator: RowIdGenerator,
) : RowCache<NetworkRow.Movies, MovieEntity, CatalogItem> {

    override fun cacheRow(key: RowKey, networkRow: NetworkRow) {
        // Any row that is not NetworkRow.Movies throws a ClassCastException.
        cacheMovies(key, networkRow as NetworkRow.Movies)
    }

    fun cacheMovies(key: RowKey, networkRow: NetworkRow.Movies) {
        Timber.i("cache(), key=[%s], movies.size:[%s]", key, networkRow.movies?.movies?.size)
        // A null movie container or list inserts an empty list, and a movie with a null uid
        // throws.
        val movies = networkRow.movies?.movies?.map { movie: NetworkMovie ->
            MovieEntity(
                uid = movie.uid!!,
                movieRowUid = rowUniqueIdGenerator.generateId(networkRow),
            )
        } ?: listOf()
        moviesDao.insertAll(movies)
    }
}

/*
 * Loads a movie's details by id, using the locale from LocaleProvider, then maps the network DTO
 * into the app's MovieDetail model, so callers pass only the id.
 */
package repository

import app.locale.LocaleProvider
import app.model.MovieDetail
import app.movie.mapper.DataMapper
import com.talbevio.network.features.details.MovieDetailApi
import com.talbevio.network.features.details.dtos.MovieDetailDto
import domain.repository.MovieDetailRepository
import javax.inject.Inject

class MovieDetailRepositoryImpl @Inject constructor(
    private val movieDetailApi: MovieDetailApi,
    private val movieDetailDataMapper: DataMapper<MovieDetailDto, MovieDetail>,
    private val localeProvider: LocaleProvider,


) : MovieDetailRepository {


    override suspend fun loadMovieDetail(id: String): MovieDetail {
        // The locale is read on each call rather than stored when the repository is built.
        val locale = localeProvider.getLocale()
        return movieDetailDataMapper.map(movieDetailApi.getMovieDetail(id, locale))
    }
}

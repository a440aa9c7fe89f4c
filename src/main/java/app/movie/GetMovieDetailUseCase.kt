/*
 * Wraps one repository lookup of a movie detail by uid in a flow, emitting a single successful
 * Result for BaseUseCase.
 */
package app.movie

import app.model.MovieDetail
import app.repository.MovieDetailRepository
import app.usecase.BaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetMovieDetailUseCase @Inject constructor(
    private val movieDetailRepository: MovieDetailRepository
) : BaseUseCase<GetMovieDetailUseCase.Params, MovieDetail>() {
    data class Params(val uid: String)

    /**
     * The repository call runs only when the flow is collected, and runs again for each collector.
     */
    override fun createFlow(params: Params) = flow { emit(movieDetailRepository.getMovieDetail(params.uid)) }
        .map { Result.success(it) }
}

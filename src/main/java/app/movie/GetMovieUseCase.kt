/*
 * Exposes refreshComments for a uid as a one-shot flow, wrapping its return value in
 * Result.success typed as Recommendations.
 */
package app.movie

import app.model.Recommendations
import app.usecase.BaseUseCase
import cache2.CommentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetMovieUseCase @Inject constructor (private val movieRepository: CommentRepository) : BaseUseCase<GetMovieUseCase.Params,Recommendations>() {
    data class Params(val uid: String)

    /**
     * No catch is applied, so a repository exception propagates to the collector.
     */
    override fun createFlow(params: Params)= flow {
        emit(movieRepository.refreshComments(params.uid))
    }.map { Result.success(it) }
}

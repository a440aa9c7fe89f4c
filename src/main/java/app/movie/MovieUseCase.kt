/*
 * Exposes comment loading for a uid as a BaseUseCase flow that emits one successful Result holding
 * the repository's comments.
 */
package app.movie

import app.model.Comments
import cache2.CommentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import usecase.BaseUseCase

class MovieUseCase
@Inject
constructor(
    private val movieRepository: CommentRepository,
) : BaseUseCase<MovieUseCase.Params, Result<Comments>>() {
    // Only success is wrapped here; a repository exception is not turned into Result.failure by
    // this flow.
    override fun buildFlow(params: Params): Flow<Result<Comments>> =
        flow { emit(movieRepository.getComments(params.uid)) }.map { Result.success(it) }

    data class Params constructor(
        val uid: String,
    )
}

/*
 * Turns the repository's observeComments stream into Results of CatalogItem.MovieDetail: each
 * emitted item becomes a success, and an upstream exception ends the flow with one failure.
 */
package app.movie

import app.content.CatalogItem
import app.usecase.BaseUseCase
import cache2.CommentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetNextMovieUseCase @Inject constructor(private val movieRepository: CommentRepository) :
    BaseUseCase<GetNextMovieUseCase.Params, CatalogItem.MovieDetail>() {

    /**
     * Only uid is required; the other three fields default to an empty string or null and are
     * passed unchanged to observeComments.
     */
    data class Params(
        val uid: String,
        val utmSource: String = "",
        val isFromNext: Boolean? = null,
        val prevUid: String? = null
    )

    /**
     * catch follows map, so it handles exceptions from both observeComments and the mapping, and
     * emits rather than rethrows.
     */
    override fun createFlow(params: Params): Flow<Result<CatalogItem.MovieDetail>>{
        return movieRepository.observeComments(
            params.uid,
            params.utmSource,
            params.isFromNext,
            params.prevUid
        )
            .map { Result.success(it) }
            .catch { exception -> emit(Result.failure(exception)) }
    }
}

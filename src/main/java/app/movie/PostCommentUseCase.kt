/*
 * Posts a comment for a uid through the repository as a suspend use case and returns whatever
 * postComment returns.
 */
package app.movie

import app.usecase.SuspendUseCase
import cache2.CommentRepository
import javax.inject.Inject

class PostCommentUseCase @Inject constructor(private val movieRepository: CommentRepository) :
    SuspendUseCase<PostCommentUseCase.Params, Any>() {

    data class Params(val uid: String, val body: String, val username: String)

    override suspend fun run(params: Params): Any? {
        /**
         * The fields go as string pairs, and comment_spoil is always the string "false", so
         * callers cannot flag a spoiler.
         */
        return movieRepository.postComment(
            params.uid, mapOf(
                "comment_body" to params.body,
                "username" to params.username,
                "comment_spoil" to "false"
            )
        )
    }
}

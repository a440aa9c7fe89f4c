/*
 * Posts a comment through the repository from untyped positional params, adds the current
 * username, and does the work on io with results on main.
 */
package app.domain.actions

import com.melvonex.app.features.auth.UserManager
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import usecase.UseCase
import data.AppRepository
import com.melvonex.app.models.entities.SendCommentResponseWrapper
import io.reactivex.Single
import javax.inject.Inject

class PostCommentUseCase @Inject constructor(
    private val mRepository: AppRepository,
) : UseCase {
    override fun execute(
        vararg params: Any,
    ): Single<SendCommentResponseWrapper?> {
        // Expects a String, a String and a Boolean in that order, or a cast throws; the Boolean is
        // sent as true or false text, and a null username is sent as empty.
        return mRepository
            .sendComment(
                params[0] as String,
                hashMapOf(
                    "comment_body" to params[1] as String,
                    "comment_spoil" to (params[2] as Boolean).toString(),
                    "username" to UserManager.username.orEmpty(),
                ),
            )
            .subscribeOnIo()
            .observeOnMain()
    }
}

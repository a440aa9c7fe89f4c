/*
 * Toggles a comment like for the String in params[0] through the repository. The request is
 * fetched on io and the CommentLikeResponse is delivered on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import com.melvonex.app.models.entities.CommentLikeResponse
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class ItemLookupUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<CommentLikeResponse?> {
        return repository.toggleCommentLike(params[0] as String).subscribeOnIo().observeOnMain()
    }
}

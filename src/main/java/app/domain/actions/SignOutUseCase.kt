/*
 * Signs the user out through the repository and ignores params. The request runs on io, and the
 * SignOutResponse arrives on the main thread.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.features.profile.SignOutResponse
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class SignOutUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<SignOutResponse?> {
        return repository.signOut().subscribeOnIo().observeOnMain()
    }
}

/*
 * Turns each user session emission into a repository update request, with threading set by the
 * subscribeOnIo and observeOnMain helpers.
 */
package app.config2

import data.AppRepository
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import usecase.UseCase
import com.melvonex.app.features.auth.UserSession
import javax.inject.Inject

class AppUpdateUseCase @Inject constructor(
    private val mRepository: AppRepository,
) : UseCase {

    /**
     * The first argument must be a String, or the cast throws.
     */
    override fun execute(vararg params: Any) =
        UserSession.userFlowable.flatMap { mRepository.getAppUpdate(params[0] as String) }
            .subscribeOnIo()
            .observeOnMain()

}

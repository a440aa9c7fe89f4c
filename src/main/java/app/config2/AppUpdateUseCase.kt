package app.config2

import app.repository.AppRepository
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import app.usecase.UseCase
import com.melvonex.app.features.auth.UserSession
import javax.inject.Inject

class AppUpdateUseCase @Inject constructor(
    private val mRepository: AppRepository,
) : UseCase {

    /**
     * params[0] must be a String, or the cast throws. Work runs on IO and results arrive on main.
     */
    fun execute(vararg params: Any?) =
        UserSession.getUserFlowable().flatMap { mRepository.fetchUser(params[0] as String) }
            .subscribeOnIo()
            .observeOnMain()

}

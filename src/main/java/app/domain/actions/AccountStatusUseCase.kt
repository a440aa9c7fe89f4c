/*
 * Wraps the repository's profile menu request so it is fetched on io and delivered on the main
 * thread. The params are ignored.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.models.entities.ProfileMenuResponse
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class AccountStatusUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<ProfileMenuResponse?> {
        // The !! throws when execute is called, not on subscribe, if profileItemMenu is null.
        return repository.profileItemMenu!!.subscribeOnIo().observeOnMain()
    }
}

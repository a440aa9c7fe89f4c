package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.models.entities.AboutResponse
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

/**
 * The about text is fetched on io and delivered on the main thread.
 */
class ConfigUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<AboutResponse?> {
        return repository.getAboutInfo().subscribeOnIo().observeOnMain()
    }
}

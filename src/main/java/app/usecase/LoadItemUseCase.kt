package app.usecase

import app.async.AsyncSource
import app.di.RepositoryQualifier
import app.repository.AppRepository
import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import javax.inject.Inject

class LoadItemUseCase @Inject constructor(
    @RepositoryQualifier private val repository: AppRepository
) : UseCase {

    /**
     * Expects params[0] to be a String URL; a missing or non-String argument throws before
     * loading.
     */
    override fun execute(vararg params: Any): AsyncSource<*>? {
        val url = params[0] as String
        // Returns null when the repository gives no source; otherwise it subscribes on IO and
        // observes on main.
        return repository.load(url)?.subscribeOnIo()?.observeOnMain()
    }

}

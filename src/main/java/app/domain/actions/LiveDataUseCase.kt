package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

/**
 * getLiveData runs inside fromCallable so the repository call itself happens on io, not at execute
 * time.
 */
class LiveDataUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<LiveDataResponse> {
        return subscribeOnIo(Single.fromCallable { repository.getLiveData() }).observeOnMain()
    }
}

/*
 * Reports a finished download to the repository for the String in params[0]. It subscribes on the
 * io scheduler and observes on the Android main thread.
 */
package app.domain.actions

import data.AppRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import usecase.UseCase

class DownloadFinishUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<Any?> {
        // A non-String params[0] throws ClassCastException and an empty params throws
        // ArrayIndexOutOfBoundsException, both when execute is called.
        return repository.getDownloadFinish(params[0] as String)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

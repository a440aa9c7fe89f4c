/*
 * Returns the repository's Single of all download records as LiveData without applying any
 * schedulers, so the caller chooses the threads.
 */
package app.domain.actions

import androidx.lifecycle.LiveData
import app.download.DownloadItem
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class SessionUseCase  @Inject constructor(private val repository: AppRepository) :
    UseCase {
    override fun execute(vararg params: Any): Single<LiveData<List<DownloadItem>>> {
        return repository.getAllRecords()
    }
}

/*
 * Sends watch stats through the repository from two positional params, a String and a map, with
 * work on io and results on main.
 */
package app.domain.actions

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import usecase.UseCase
import data.AppRepository
import com.melvonex.app.commons.SendViewStatsResponse
import io.reactivex.Single
import javax.inject.Inject

class SendWatchStatsUseCase @Inject constructor(
    private val repository: AppRepository,
) : UseCase {
    override fun execute(vararg params: Any): Single<SendViewStatsResponse?> {
        // Either cast throws if its param has a different type.
        return repository.sendWatchStats(
            params[0] as String,
            params[1] as Map<String?, String?>,
        )!!
            .subscribeOnIo()
            .observeOnMain()
    }
}

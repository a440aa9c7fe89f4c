/*
 * Fetches live TV channel info from the repository and ignores params. The request runs on the IO
 * scheduler and results are delivered on main.
 */
package com.melvonex.app.features.player

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import usecase.UseCase
import javax.inject.Inject
import data.AppRepository
import io.reactivex.Single

class GetLiveChannelsUsecase @Inject constructor(private val repository: AppRepository) :
    UseCase {
    override fun execute(vararg params: Any): Single<LiveTvChannelsInfo?> {
        return repository.getLiveTvChannelsInfo().subscribeOnIo().observeOnMain()
    }
}

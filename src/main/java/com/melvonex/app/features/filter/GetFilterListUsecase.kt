/*
 * Fetches a filter list for a type and an optional slug from the repository and returns it as a
 * FilterListResponse stream that subscribes on the IO scheduler and delivers on the main thread.
 */
package com.melvonex.app.features.filter

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import data.AppRepository
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class GetFilterListUsecase @Inject constructor(
    val repository: AppRepository
) : UseCase {

    override fun execute(vararg params: Any): Single<FilterListResponse> {
        // A missing first parameter becomes the string "null", because toString is called on the
        // nullable value.
        val type = params.getOrNull(0).toString()
        // A non-blank second parameter is requested under the "other_data/" path
        val slug = params.getOrNull(1)?.toString()?.takeIf { it.isNotBlank() }?.let { "other_data/$it" } ?: ""
        @Suppress("UNCHECKED_CAST")
        return (repository.getFilterList(type, slug) as Single<FilterListResponse>)
            .subscribeOnIo()
            .observeOnMain()
    }
}

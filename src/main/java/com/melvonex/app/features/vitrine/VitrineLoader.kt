/*
 * Fetches vitrine pages from the repository as Singles that run on the IO scheduler and deliver on
 * the main thread; execute loads a page by cursor and optional page key, while loadMore follows a
 * ready-made next-page URL.
 */
package com.melvonex.app.features.vitrine

import app.ui.base.observeOnMain
import app.ui.base.subscribeOnIo
import com.melvonex.app.features.vitrine.models.VitrineResponse
import usecase.UseCase
import javax.inject.Inject
import data.AppRepository
import io.reactivex.Single

class VitrineLoader @Inject constructor(
    private val mRepository: AppRepository
) : UseCase {
    override fun execute(vararg params: Any): Single<VitrineResponse> {
        val pageKey = params.getOrNull(1)
        // Falls back to "1" when no non-empty cursor string is passed
        val cursor: String = ((params.getOrNull(0) as? String)
            ?.takeIf { it.isNotEmpty() }
            ?: "1")

        // A page key such as 5 becomes the filter path "other_data/5"; a missing or blank key
        // sends an empty filter.
        val slug = if (pageKey?.toString()?.isBlank() == false) {
            "other_data/$pageKey"
        } else {
            ""
        }

        @Suppress("UNCHECKED_CAST")
        return (mRepository.getVitrineResponse(tagId = cursor, filterData = slug) as Single<VitrineResponse>)
            .subscribeOnIo()
            .observeOnMain()
    }

    fun loadMore(loadMoreUrl: String): Single<VitrineResponse> {
        @Suppress("UNCHECKED_CAST")
        return (mRepository.getMoreVitrineResponse(loadMoreUrl) as Single<VitrineResponse>)
            .subscribeOnIo()
            .observeOnMain()
    }

    companion object {
        const val STABLE_VALUE = 8
    }
}

/*
 * Loads the crew biography screen's data. getRequest first reports the load start to the view. It
 * then either follows the stored next-page URL through GetCrewBioUsecase.loadMore, or, on a first
 * load or forced refresh, runs execute on the crew list URL derived from tagId.
 * bindCrewBioInformation forwards the parsed bio to the view.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import com.melvonex.app.features.vitrine.VitrinePresenter
import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.models.entities.ListDataItem
import toast.ToastHelper
import javax.inject.Inject
import io.reactivex.Single

@Keep
class CrewBioPresenter @Inject constructor() : VitrinePresenter() {

    @Inject
    lateinit var getCrewBioUsecase: GetCrewBioUsecase

    // Builds the crew list URL from the tag's last path segment unless the tag already points at it
    private val validLinkKey: String
        get() {
            var linkKey = tagId
            if (linkKey == null || !linkKey.contains(CHECK_CREW_API)) {
                val lastPath = linkKey?.substringAfterLast("/")
                linkKey = "https://www.streaming.example/api/" + ToastHelper.apiPath() + CREW_VALID_API + lastPath + CHECK_CREW_API

            }
            return linkKey
        }

    override fun bindCrewBioInformation(crewBio: ListDataItem.CrewBio) {
        // Does nothing once the view reference is cleared or released.
        viewReference?.get()?.bindCrewBio(crewBio)
    }

    override fun getRequest(forceUpdate: Boolean): Single<VitrineResponse> {
        return with(getCrewBioUsecase) {
            viewReference?.get()?.onLoadStarted()
            // A forced update ignores nextPageUrl and restarts from the URL built by validLinkKey.
            if (!nextPageUrl.isNullOrEmpty() && !forceUpdate) {
                loadMore(nextPageUrl!!)
            } else {
                execute(validLinkKey)
            }
        }
    }

    companion object {

        private const val CHECK_CREW_API = "/fl/crew"
        private const val CREW_VALID_API = "/v1/movie/movie/list/tagid/1000300/text/"
    }
}

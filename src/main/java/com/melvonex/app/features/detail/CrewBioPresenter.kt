package com.melvonex.app.features.detail

import annotation.Keep
import com.melvonex.app.features.vitrine.VitrinePresenter
import com.melvonex.app.features.vitrine.VitrineView
import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.models.entities.ListDataItem
import device.DeviceUtils
import javax.inject.Inject
import rx.Single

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
                linkKey = "https://www.streaming.example/api/" + DeviceUtils.getApiPath() + CREW_VALID_API + lastPath + CHECK_CREW_API

            }
            return linkKey
        }

    override fun bindCrewBioInformation(crewBio: ListDataItem.CrewBio) {
        getView<VitrineView>()?.bindCrewBio(crewBio)
    }

    override fun getRequest(isRefresh: Boolean): Single<VitrineResponse> {
        return with(getCrewBioUsecase) {
            getView<VitrineView>()?.onLoadStarted()
            if (!nextPageUrl.isNullOrEmpty() && !isRefresh) {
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

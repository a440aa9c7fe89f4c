/*
 * Callbacks from the vitrine screen to its host: item clicks, list item clicks described by link
 * type and key, retry after a failed load, trailer play and app update taps.
 */
package com.melvonex.app.features.vitrine

import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.models.entities.ListDataItem

interface VitrineListener {
    /**
     * Empty default body, so implementers may skip it; every other member must be implemented.
     */
    fun onItemClicked(item: Any?) {

    }

    fun onListDataItemClicked(
        linkType: LinkType?,
        linkKey: String?,
        title: String? = "",
        extra: String? = null,
        skipIntentFlags: Boolean = false,
        rowDataAlgorithmInfo: Map<String, String>? = null
    )

    fun onRetryLoadingClicked()

    fun onMovieThumbPlayClicked(posterTrailer: ListDataItem.MovieThumbPlay)

    fun onUpdateClicked(appUpdate: ListDataItem.AppUpdate)
}

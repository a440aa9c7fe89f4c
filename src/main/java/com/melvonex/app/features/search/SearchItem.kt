/*
 * Holds one search result as Gson reads it, with SerializedName mapping duration_minute,
 * cat_title_str and HD onto duration, catTitle and isHd. Every field is nullable, so absent keys
 * stay null.
 */
package com.melvonex.app.features.search

import com.google.gson.annotations.SerializedName
import com.melvonex.app.features.detail.MovieResponse
import com.melvonex.app.features.vitrine.models.ThumbnailPic
import com.melvonex.app.models.entities.BaseSearchItem

data class SearchItem(val uid: String?, val movie_title: String?, val movie_title_en: String?,
                      val director: String?, val country: String?,
                      val serial: MovieResponse.General.Serial?,
                      @SerializedName("duration_minute") val duration: Int?,
                      @SerializedName("cat_title_str") val catTitle: String?,
                      val pic: ThumbnailPic?,
                      @SerializedName("HD") val isHd: Boolean?
): BaseSearchItem {
    /**
     * Returns 1 for every instance, regardless of the parsed fields.
     */
    override val searchType: Int
        get() = 1
}

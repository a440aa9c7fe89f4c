/*
 * Groups an optional movie detail, comment response and recommendation response into one object;
 * any of the three may be null.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import com.melvonex.app.details.models.OldMovieDetailData
import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.models.entities.OldCommentResponse

@Keep
data class CombinedMovieDetailResponse(
    val movieDetailData: OldMovieDetailData?,
    val commentResponse: OldCommentResponse?,
    val recomResponse: VitrineResponse?
)

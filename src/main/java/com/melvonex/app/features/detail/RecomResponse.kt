/*
 * Gson wrapper for the recom array, where the list and each entry may be null.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecomResponse(
    @field:SerializedName("recom") val recommendations: List<RecomMovie?>?,
)

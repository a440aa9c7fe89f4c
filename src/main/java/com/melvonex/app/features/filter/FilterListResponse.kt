/*
 * Gson model of the filter list response, mapping its "attributes" field.
 */
package com.melvonex.app.features.filter

import com.google.gson.annotations.SerializedName

data class FilterListResponse(
    @SerializedName("attributes")
    val filterResponse: List<FilterItemsWrapper>?,
)

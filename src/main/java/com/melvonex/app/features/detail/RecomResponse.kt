package com.melvonex.app.features.detail

import annotations.Keep2
import com.google.gson.annotations.SerializedName

@Keep2
data class RecomResponse(
    @field:SerializedName("recom") val recommendations: List<RecomMovie?>?,
)

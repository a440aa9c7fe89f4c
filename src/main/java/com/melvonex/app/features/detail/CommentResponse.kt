package com.melvonex.app.features.detail

import annotations.Keep
import com.melvonex.app.models.entities.Comment
import json.SerializedName

@Keep
data class CommentResponse(
    @SerializedName("attributes")
    val comment: Comment
)

/*
 * Wraps one Comment that Gson reads from the JSON key attributes.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import com.melvonex.app.models.entities.Comment
import com.google.gson.annotations.SerializedName
@Keep
data class CommentResponse(
    @SerializedName("attributes")
    val comment: Comment
)

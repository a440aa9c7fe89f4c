/*
 * Holds an optional list of CommentResponse items and optional Links from JSON.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import com.melvonex.app.features.vitrine.models.Links

@Keep
data class CommentResponseWrapper(
    val data: List<CommentResponse>?,
    val links: Links?,
)

/*
 * Pairs a comment with an Int position; both fields are mutable.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep

@Keep
data class CommentUpdatePayload(var comment: Comment, var position: Int)

/*
 * Wraps a reply's data field as a Comment, null when the key is absent.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep

@Keep
data class SendCommentResponseWrapper(val data: Comment?)

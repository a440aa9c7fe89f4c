/*
 * Holds a parsed, possibly absent comment form with its action and id.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentNewFormResponse(
        val commentnewform: CommentNewForm?
) {
    @Keep
    data class CommentNewForm(
            val formAction: String?,
            @SerializedName("frm-id")
            val formId: Int?
    )
}

package com.melvonex.app.models.entities

import annotations.Keep
import json.SerializedName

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

/*
 * Models the JSON reply to sending a comment, where a nullable data object carries a message and a
 * status type.
 */
package com.talbevio.network.features.details.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCommentDto(
    @Json(name = "data") val data: SendCommentDataDto?,
) {
    @JsonClass(generateAdapter = true)
    data class SendCommentDataDto(
        @Json(name = "message") val message: String?,
        @Json(name = "type") val type: CommentType?,
    ) {
        enum class CommentType {
            /**
             * Read and written as the JSON string successful rather than the constant name.
             */
            @Json(name = "successful") SUCCESSFUL,
            UNKNOWN,
        }
    }
}

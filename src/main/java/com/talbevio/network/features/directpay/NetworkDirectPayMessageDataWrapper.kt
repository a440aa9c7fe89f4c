/*
 * Describes a response that nests data, then attributes, then a message string. Moshi serializes
 * each level through its own adapter class, and only the outer data field is non-null.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDirectPayMessageDataWrapper(
    @Json(name = "data")
    val data: NetworkDirectPayAttributesWrapper,
) {
    @JsonClass(generateAdapter = true)
    data class NetworkDirectPayAttributesWrapper(
        @Json(name = "attributes")
        val attributes: NetworkAttributes?,
    ) {
        @JsonClass(generateAdapter = true)
        data class NetworkAttributes(
            @Json(name = "message")
            val message: String?
        )
    }
}

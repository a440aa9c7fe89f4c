/*
 * Models the sign-in configuration reply: whether QR-code login is on, and whether direct login is
 * on and by which method.
 */
package com.talbevio.network.features.directLogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectLoginMethodsDto(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "qrCode")
    val qrCode: QrCode?,
    @Json(name = "directLogin")
    val directLogin: DirectLogin?
) {
    @JsonClass(generateAdapter = true)
    data class QrCode(
        @Json(name = "status")
        val status: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class DirectLogin(
        @Json(name = "status")
        val status: Boolean?,
        @Json(name = "method")
        val method: LoginMethod?
    ) {
        /**
         * Moshi maps the JSON strings mobile and email to these constants; any other string fails
         * parsing with a JsonDataException.
         */
        enum class LoginMethod {
            @Json(name = "mobile")
            MOBILE,

            @Json(name = "email")
            EMAIL
        }
    }
}

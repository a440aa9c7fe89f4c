/*
 * Wraps an optional login payload whose nullable account fields, ltoken included, stay mutable
 * after parsing.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep

@Keep
data class LoginResult(
    val login: LoginResultDelegate?
) {
    @Keep
    data class LoginResultDelegate(
        var ltoken: String?,
        var name: String?,
        var email: String?,
        var mobile_number: String?,
        var username: String?
    ) : BaseResult()
}

/*
 * Carries an error value and type. A type of login or error counts as invalid credentials, and the
 * value counts only when it is non-empty.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
@Keep
data class ApiError (val value: String?, val type: String?) {
    fun isInvalidCredentials(): Boolean {
        return "login" == type || "error" == type
    }
    fun hasValue(): Boolean {
        return value != null && value.isNotEmpty()
    }
}

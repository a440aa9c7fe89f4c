/*
 * Wraps a profile edit result; success means its type is exactly "success".
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep

@Keep
data class EditProfileResult(
        val profileeditpost: Result?) {

    fun isSuccess(): Boolean = profileeditpost?.type == "success"
    
    @Keep
    data class Result(val type: String?, val value: String?)
}

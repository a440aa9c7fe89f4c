/*
 * Holds a sign-out reply whose data part carries one type string.
 */
package com.melvonex.app.features.profile

data class SignOutResponse(
    val data: SignOutData
) {
    data class SignOutData(val type: String)
}

/*
 * Supplies user agents, access token and sign-out to AuthInterceptor.
 */
package app.auth

interface AuthInteractor {
    val userAgent: String
    val slashedUserAgent: String
    val accessToken: String
    fun signOut()
}

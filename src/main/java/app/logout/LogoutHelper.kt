/*
 * Abstracts logging out so callers pass an optional logout URL and get back a Boolean result.
 */
package app.logout

interface LogoutHelper {
    suspend fun logout(logoutUrl: String?): Boolean
}

/*
 * Immutable holder for a user's token, username and user id.
 */
package user.profile

data class UserProfile(val token: String, val username: String, val userId: String)

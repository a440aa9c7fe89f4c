/*
 * Holds a user's nullable credential and name fields, while the companion reads and clears the
 * session that UserManager holds. preferredName skips an empty display name, so name "" with
 * username "u1" gives "u1".
 */
package com.melvonex.app.features.auth

import io.reactivex.Single

/** A signed-in user's credentials and names, as UserManager keeps and hands them out. */
class UserSession {
    /**
     * Every field starts null and is mutable, so a session can be filled in field by field.
     */
    var username: String? = null
    var name: String? = null
    var token: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var jwtToken: String? = null
    var userId: String? = null

    /** The token the legacy API signs requests with. */
    val accessToken: String?
        get() = token

    /** The name to show: the display name, else the username. */
    val preferredName: String?
        get() = name?.takeIf { it.isNotEmpty() } ?: username

    /**
     * userFlowable builds a new Single on each access and reads UserManager.session only when
     * subscribed, so a later subscriber sees the session as it is then.
     */
    companion object {
        /** The current user, read when subscribed. */
        val userFlowable: Single<UserSession>
            get() = Single.fromCallable { UserManager.session }

        /** Whether a user is signed in (UserManager holds a username and token, or a JWT). */
        fun isLoggedIn(): Boolean = UserManager.isLoggedIn()

        /** Drops the session UserManager built, so the next read builds it from the stored user. */
        fun clearSession() {
            // Only the cached object is dropped, and nothing else is changed here.
            UserManager.cachedSession = null
        }

        /** A user kept by an earlier store; this version keeps its user only in UserManager. */
        fun loadCachedUser(): UserSession? = null
    }
}

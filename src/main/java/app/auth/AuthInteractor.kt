package app.auth

/**
 * Values read here are placed into the headers of every authenticated request.
 */
interface AuthInteractor {
    fun getUserAgentV2(): String
    fun getUserAgent2(): String
    fun getAccessToken(): String
    fun signOut()
}

/*
 * Holds a logged-in user's username, name and JWT, exposing the token only as a raw string.
 */
package login

data class LoggedInUser(
    val username: String, val name: String,
    private val jwtToken: JwtToken
) {
    /**
     * Unwraps the private JwtToken so callers get the plain String value.
     */
    fun getJwtToken() = jwtToken.value

    companion object {
        private val TEST_USER =  LoggedInUser("TEST_USER_NAME", "TEST_NAME", JwtToken("TEST_JWT_TOKEN"))
    }
}

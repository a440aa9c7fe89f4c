/*
 * Returns a Result, so callers check for success instead of catching an exception.
 */
package login

/** Hands out an identity token from a sign-in provider (Google's credential manager). */
interface TokenSource {
    suspend fun requestIdToken(): Result<Token>
}

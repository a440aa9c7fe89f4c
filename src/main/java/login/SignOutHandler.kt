/*
 * Declares a non-suspending sign-out hook, separate from the repository's suspending signOut.
 */
package login

interface SignOutHandler {
    fun signOut()
}

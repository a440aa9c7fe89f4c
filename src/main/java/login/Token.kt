/*
 * Wraps a token string in its own type, distinct from JwtToken.
 */
package login

@JvmInline
value class Token(val value: String)

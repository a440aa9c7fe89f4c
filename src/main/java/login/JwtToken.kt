/*
 * Gives JWT strings their own type; @JvmInline usually avoids allocating a wrapper object.
 */
package login

@JvmInline
value class JwtToken(val value: String)

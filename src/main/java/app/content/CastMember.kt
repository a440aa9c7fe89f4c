/*
 * Holds one cast member's link key, name, title, role and avatar as plain strings, with an
 * all-empty placeholder.
 */
package app.content

class CastMember (
    val linkKey: String,
    val name: String,
    val title: String,
    val role: String,
    val avatar: String,
) {
    companion object {
        val EMPTY : CastMember = CastMember(
            linkKey = "",
            name = "",
            title = "",
            role = "",
            avatar = ""
        )
    }
}

/*
 * Holds either a string resource id or literal text; resolve prefers the id, then the text, then
 * an empty string.
 */
package app.core.state

import android.content.Context

data class StringResource(
    val resource: Int? = null,
    val text: String? = null,
) {
    constructor(text: String) : this(null, text)
    constructor(resource: Int) : this(resource, null)

    fun resolve(context: Context): String {
        return resource?.let { context.getString(it) } ?: text ?: ""
    }
}

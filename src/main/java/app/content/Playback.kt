/*
 * Holds DASH and HLS stream URLs, compared by value.
 */
package app.content

internal data class Playback(
    val dashUrl: String,
    val hlsUrl: String
) {
    companion object {
        val EMPTY = Playback(
            dashUrl = "",
            hlsUrl = ""
        )
    }
}

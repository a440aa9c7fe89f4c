/*
 * UI playback model bundling a Watch2 with HLS, DASH and trailer URLs; EMPTY uses every default.
 */
package app.ui.model

data class UiPlayback(
    val watch: Watch2 = Watch2.EMPTY,
    val hlsUrl: String = "",
    val dashUrl: String = "",
    val trailerUrl: String = ""
) {
    companion object {
        val EMPTY = UiPlayback()
    }
}

/*
 * Holds progress as a percent, text and position in seconds; toProgress returns this same
 * instance.
 */
package app.content

import model.Progress

data class MovieProgress(
    val percent: Int,
    val text: String = "",
    val positionInSeconds: Long = 0,
) : Progress {
    override fun toProgress() = this

    companion object {
        val EMPTY = MovieProgress(0, "", 0)
    }
}

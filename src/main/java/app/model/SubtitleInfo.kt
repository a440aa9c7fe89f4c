/*
 * Groups an enabled flag and text with a list of Subtitle entries, each carrying title, URL,
 * language and a default flag; EMPTY is disabled and has none.
 */
package app.model

import app.content.Title

data class SubtitleInfo(
    val isEnabled: Boolean,
    val text: String,
    val subtitles: List<Subtitle>
) {
    data class Subtitle(
        val title: Title,
        val url: String,
        val language: String,
        val isDefault: Boolean
    )

    companion object SubtitleCompanion {
        val EMPTY = SubtitleInfo(false, "", emptyList())
    }
}

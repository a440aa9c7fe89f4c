/*
 * Sealed hierarchy of offline sources, where Offline carries a local path plus language and
 * languageFa labels.
 */
package app.player

sealed class OfflineSource {
    data class Offline(
        val language: String,
        val languageFa: String,
        val path: String,
    ) : OfflineSource()
}

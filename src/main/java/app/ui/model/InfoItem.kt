/*
 * Closed set of info entries: value cases carry their text or number, while Subtitle, Dubbed and
 * Hd are singletons that signal a feature just by being present.
 */
package app.ui.model

sealed interface InfoItem {

    data class SeasonsEpisodesCount(val text: String) : InfoItem
    data class Duration(val value: Int) : InfoItem
    data object Subtitle : InfoItem
    data object Dubbed : InfoItem
    data object Hd : InfoItem
    data class AgeRange(val text: String) : InfoItem
    data class CountryAndProducedYear(
        val country: String?,
        val producedYear: String?
    ) : InfoItem

    data class Genre(val text: String) : InfoItem



    data class ImdbRate(
        val text: String,

    ) : InfoItem

    data class Rate(val value: Int) : InfoItem
}

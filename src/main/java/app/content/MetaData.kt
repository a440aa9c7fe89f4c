/*
 * Collects a title's descriptive data: info text, age range, year, director, tags, countries,
 * duration, HD, dubbing, IMDb rate, download and cast-skip values, and an exclusive flag. The
 * companion's EMPTY supplies one placeholder instance, so callers can use it where data is absent
 * instead of passing null.
 */
package app.content

import app.model.CanDownload
import app.model.CastSkip
import app.model.Dubbed
import app.model.Duration
import app.model.Hd

/**
 * As a data class, two MetaData values are equal when all fifteen fields match, including the
 * nested lists and value objects.
 */
data class MetaData(
    val movieInfo: String,
    val ageRange: String,
    val producedYear: Int,
    val director: String,
    val tags: List<Tag>,
    val countries: List<Country>,
    val duration: Duration,
    val hd: Hd,
    val dubbed: Dubbed,
    val description: String,
    val descriptionTitle: String,
    val imdbRate: String,
    val canDownload: CanDownload,
    val castSkip: CastSkip,
    val isExclusive: Boolean,
) {

    /**
     * EMPTY builds its nested Duration, Hd, Dubbed, CanDownload and CastSkip values here with
     * blank strings, false flags and zero numbers.
     */
    companion object {
        /**
         * Placeholder values are all blank, false or zero, so EMPTY shows no HD or exclusive badge.
         */
        val EMPTY = MetaData(
            movieInfo = "",
            ageRange = "",
            producedYear = 0,
            director = "",
            tags = emptyList(),
            countries = emptyList(),
            duration = Duration("", 0),
            hd = Hd(false, ""),
            dubbed = Dubbed(false, ""),
            description = "",
            descriptionTitle = "",
            imdbRate = "",
            canDownload = CanDownload(false, ""),
            castSkip = CastSkip(0, 0, 0),
            isExclusive = false,
        )
    }
}

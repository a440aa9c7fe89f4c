/*
 * Groups crew entries, other media items and a trailer, with value-style equality, hashing and
 * text.
 */
package app.model

class MovieDetail(
    val crewData: List<*>,
    val medias: List<*>,
    val trailer: Media
) {

    companion object {
        private val EMPTY = MovieDetail(emptyList<Any>(), emptyList<Any>(), Media.empty)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovieDetail) return false

        if (crewData != other.crewData) return false
        if (medias != other.medias) return false
        // Media does not override equals, so two trailers match only when they are the same
        // instance, for example when both are Media.empty.
        if (trailer != other.trailer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = crewData.hashCode()
        result = 31 * result + medias.hashCode()
        result = 31 * result + trailer.hashCode()
        return result
    }

    override fun toString(): String {
        return "MovieDetail(crewData=$crewData, medias=$medias, trailer=$trailer)"
    }
}

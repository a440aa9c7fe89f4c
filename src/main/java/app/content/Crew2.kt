/*
 * Describes one crew person with names, a three-language title, biography, dates and cover art,
 * and serves as its own fetch result. EMPTY builds a placeholder whose every field is empty,
 * reusing the empty title and cover art.
 */
package app.content

import model.Fetcher
import model.Identifiable
import model.Titled

data class Crew2(
    override val id: ContentId,
    override val name: Title,
    val nameArabic: String,
    val title: CrewTitle,
    val gender: String,
    val bio: String,
    val bioEn: String,
    override val coverArt: CoverArt,
    val linkKey: String,
    val birthDate: String,
    val birthYear: String,
    val deathDate: String,
) : HasCoverArt, Identifiable, Titled, Fetcher {
    data class CrewTitle(
        val titleFa: String,
        val titleEn: String,
        val titleAr: String
    ) {
        companion object {
            val empty = CrewTitle(titleFa = "", titleEn = "", titleAr = "")
        }
    }

    /**
     * The crew value is its own Fetcher result, so fetching it yields this same instance.
     */
    override val result: Crew2
        get() = this

    /**
     * Prints the type name as Crew rather than Crew2, listing every constructor field in
     * declaration order.
     */
    override fun toString(): String =
        "Crew(id=$id, name=$name, nameArabic=$nameArabic, title=$title, gender=$gender, bio=$bio" +
            ", bioEn=$bioEn, coverArt=$coverArt, linkKey=$linkKey, birthDate=$birthDate, birthYear=$birthYear" +
            ", deathDate=$deathDate)"

    companion object {
        val EMPTY = Crew2(
            id = ContentId(""),
            name = Title.EMPTY,
            nameArabic = "",
            title = CrewTitle.empty,
            gender = "",
            bio = "",
            bioEn = "",
            coverArt = CoverArt.empty,
            linkKey = "",
            birthDate = "",
            birthYear = "",
            deathDate = "",
        )
    }
}

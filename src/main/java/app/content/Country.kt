/*
 * Holds a country's name and English name; EMPTY leaves both blank.
 */
package app.content

data class Country(
    val name: String,
    val nameEn: String
) {
    companion object {
        val EMPTY = Country("", "")
    }
}

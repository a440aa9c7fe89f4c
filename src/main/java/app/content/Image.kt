/*
 * Pairs an image URL with an aspect ratio, which defaults to Unspecified.
 */
package app.content

data class Image(
    val url: String,
    val ratio: Ratio = Ratio.Unspecified,
) {
    /**
     * Because Ratio is sealed, a when over it needs only two branches.
     */
    sealed class Ratio {
        data class Specified(val aspect: String) : Ratio()

        data object Unspecified : Ratio()
    }

    companion object {
        val EMPTY = Image("", Ratio.Unspecified)
    }
}

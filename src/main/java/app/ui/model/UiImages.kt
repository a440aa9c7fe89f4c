/*
 * Holds the optional image sets for a UI item: horizontal and vertical covers, thumbnails and a
 * logo. Each one is null when it is absent.
 */
package app.ui.model

data class UiImages(
    val coverHorizontal: UiCover? = null,
    val coverVertical: UiCover? = null,
    val thumbnails: UiThumbnails? = null,
    val logo: Image? = null,
) {
    companion object {
        /**
         * A shared instance with every field null. It equals any UiImages built with no arguments.
         */
        val EMPTY = UiImages()

        /**
         * Builds an instance with every field set. All images use the same literal, each cover
         * holds three images, and the thumbnails hold two entries of three images each.
         */
        fun sample() = UiImages(
            logo = Image("url"),
            coverHorizontal = UiCover(
                Image("url"),
                Image("url"),
                Image("url")
            ),
            coverVertical = UiCover(
                Image("url"),
                Image("url"),
                Image("url")
            ),
            thumbnails = UiThumbnails(
                UiThumbnail(
                    Image("url"),
                    Image("url"),
                    Image("url")
                ),
                UiThumbnail(
                    Image("url"),
                    Image("url"),
                    Image("url")
                )
            )
        )
    }
}

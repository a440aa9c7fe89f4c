/*
 * Plain holder for a media item's enabled flag, title, file link, covers and duration text, with a
 * shared empty default that is disabled.
 */
package app.model

class Media(
    val enabled: Boolean,
    val title: String,
    val fileLink: String,
    val bigCover: String,
    val smallCover: String,
    private val duration: String
) {

    companion object {
        @JvmStatic
        val empty = Media(false, "", "", "", "", "")
    }
}

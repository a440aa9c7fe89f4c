/*
 * A plain value type. Test for no notice with == against empty, since data-class equality compares
 * all four fields.
 */
package app.isp

/** A notice from the viewer's internet provider shown over playback: title, text, how long (ms), icon. */
data class IspMessage(
    val title: String,
    val message: String,
    val duration: Int,
    val iconUrl: String,
) {
    companion object {
        /** No notice: every field empty and no display time. */
        val empty = IspMessage(title = "", message = "", duration = 0, iconUrl = "")
    }
}

package settings

import com.melvonex.app.models.entities.NewMovie

/** What the server allows this device to do with a title. */
object AndroidSettings {
    /** Whether the title's watch action lets it be downloaded. */
    fun isDownloadAllowed(movie: NewMovie): Boolean = movie.watch_action?.can_download == true
}

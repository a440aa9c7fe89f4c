/*
 * Callers branch on the subtype. isDownloadAllowed is derived from the subtype rather than stored,
 * so it is true for FileUpdate only.
 */
package app.config

/** The update the app config offers: an APK file to download, a store page to open, or none. */
sealed class UpdateInfo {
    /** Version of the offered update; empty when there is none. */
    abstract val version: String

    /** Whether the update is an APK the app may download and install itself. */
    val isDownloadAllowed: Boolean
        get() = this is FileUpdate

    data class FileUpdate(
        val fileUrl: String,
        val fileHash: String,
        val isHeader: Boolean,
        val changelog: String,
        val title: String,
        val forceUpdate: Boolean,
        val autoInstall: Boolean,
        val shouldNotifyInstall: Boolean,
        override val version: String,
    ) : UpdateInfo()

    /**
     * Has no file hash, and isDownloadAllowed is false for it.
     */
    data class StoreUpdate(
        val storeUrl: String,
        val isHeader: Boolean,
        val changelog: String,
        val title: String,
        val forceUpdate: Boolean,
        val autoInstall: Boolean,
        val shouldNotifyInstall: Boolean,
        override val version: String,
    ) : UpdateInfo()

    /**
     * A single shared instance, so callers can test for it with ==.
     */
    object NoUpdate : UpdateInfo() {
        override val version: String
            get() = ""
    }
}

/*
 * Picks the update kind from the network update. A file URL gives a FileUpdate, otherwise a store
 * URL gives a StoreUpdate, otherwise there is no update. Missing strings become empty and flags
 * become false unless exactly true.
 */
package data.mapper

import app.config.UpdateInfo
import app.config.UpdateInfo.FileUpdate
import app.config.UpdateInfo.StoreUpdate
import com.melvonex.update.models.NetworkConfig

class UpdateDataMapper : Mapper<NetworkConfig.Update, UpdateInfo> {
    fun map(input: NetworkConfig.Update): UpdateInfo {
        // Prefers changelog over changeLog, and gives an empty string if both are null.
        val changelog = input.changelog ?: input.changeLog ?: ""
        // The file URL is checked first, so an input with both a file URL and a store URL becomes
        // a FileUpdate. The !! depends on hasFileUrl() being true only when fileUrl is non-null,
        // because it throws on null.
        return if (input.hasFileUrl()) {
            FileUpdate(
                fileUrl = input.fileUrl!!,
                fileHash = input.fileHash ?: "",
                isHeader = input.isHeader(),
                changelog = changelog,
                title = input.title ?: "",
                forceUpdate = input.forceUpdate == true,
                autoInstall = input.isAutoInstall == true,
                shouldNotifyInstall = input.shouldNotifyInstall == true,
                version = input.version ?: "",
            )
        } else if (input.hasStoreUrl()) {
            // A store update has no file hash, and the !! here depends on hasStoreUrl() in the
            // same way.
            StoreUpdate(
                storeUrl = input.storeUrl!!,
                isHeader = input.isHeader(),
                changelog = changelog,
                title = input.title ?: "",
                forceUpdate = input.forceUpdate == true,
                autoInstall = input.isAutoInstall == true,
                shouldNotifyInstall = input.shouldNotifyInstall == true,
                version = input.version ?: "",
            )
        } else {
            // Reached when the input has neither URL.
            UpdateInfo.NoUpdate
        }
    }
}

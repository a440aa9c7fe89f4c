/*
 * Holds one download record as a Room entity keyed by fileId, carrying its source, local path,
 * media codes, byte counters, timing and error text. Several flags compare a nullable Int code to
 * 1, so null or any other value reads as false. The status field lives outside the constructor,
 * and statusLabel maps its codes to names. equals and hashCode cover every constructor field but
 * leave status out.
 */
package app.download

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DownloadItem(
    @PrimaryKey val fileId: String,
    val name: String?,
    val url: String?,
    val localPath: String?,
    val category: String?,
    val mediaType: Int?,
    val quality: Int?,
    val readyState: Int? = 0,
    var position: Int,
    val extra: String?,
    val priority: Int? = 0,
    var subtitle: String? = "",
    var downloadedBytes: Long = 0,
    var offsetBytes: Long = 0,
    val lastModified: Long = 0,
    var retryCount: Int? = 0,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var createdAt: Long? = null,
    var errorMessage: String? = null,
) {
    /**
     * The expression null ?: 6 is simply 6, so new items start with status 6 (QUEUED); a stored
     * null reads back as 1, which statusLabel shows as "else".
     */
    var status: Int? = null ?: 6
        get() = field ?: 1
    /**
     * Fills the eleven leading parameters with empty strings and zeros; the remaining ones take
     * their defaults.
     */
    constructor() : this("", "", "", "", "", 0, 0, 0, 0, "", 0)

    /**
     * Returns the part of fileId before the first underscore: "abc_720" gives "abc", "_abc" gives
     * "", and an empty fileId gives null because its single empty piece is dropped.
     */
    val fileName: String?
        get() {
            val pieces = fileId
                .split("_".toRegex())
            return pieces.dropLastWhile { it.isEmpty() }.toTypedArray().getOrNull(0)
        }

    val isVideo: Boolean
        get() = mediaType == 1

    /**
     * True only for exactly 1; a count of 2 or null gives false.
     */
    val isRetryEnabled: Boolean get() = retryCount == 1

    /**
     * Check whether the item is marked as ready.
     */
    val isReady: Boolean get() = readyState == 1

    /**
     * Check whether the download item has high priority.
     */
    val isHighPriority: Boolean get() = priority == 1

    /**
     * Codes not listed, including the 1 that a null status reads as, give "else".
     */
    val statusLabel: String
        get() = when (status) {
            0 -> "SUCCESS"
            5 -> "PAUSED"
            7 -> "IN_PROGRESS"
            6 -> "QUEUED"
            8 -> "CHECKING"
            else -> "else"
        }


    /**
     * Status is not compared, so two items that differ only in status are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadItem) return false

        if (fileId != other.fileId) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (localPath != other.localPath) return false
        if (category != other.category) return false
        if (mediaType != other.mediaType) return false
        if (quality != other.quality) return false
        if (readyState != other.readyState) return false
        if (position != other.position) return false
        if (extra != other.extra) return false
        if (priority != other.priority) return false
        if (subtitle != other.subtitle) return false
        if (downloadedBytes != other.downloadedBytes) return false
        if (offsetBytes != other.offsetBytes) return false
        if (lastModified != other.lastModified) return false
        if (retryCount != other.retryCount) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (createdAt != other.createdAt) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, multiplying by 31 at each step; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = fileId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (localPath?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + quality.hashCode()
        result = 31 * result + readyState.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + downloadedBytes.hashCode()
        result = 31 * result + offsetBytes.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + retryCount.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * Shows fileId, quality and the status name, for example "(abc_720, 720, QUEUED)".
     */
    override fun toString(): String = "($fileId, $quality, $statusLabel)"


}

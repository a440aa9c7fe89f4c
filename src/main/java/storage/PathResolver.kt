/*
 * Describes one stored download by its table columns and maps a file id to its two paths on disk.
 * getFinalPath puts the name in the storage dir that DeviceInfo returns. getPartPath puts "part_"
 * in front of that final name, in the same dir, so a part path and a final path only pair up when
 * both are built with the same key and useDefaultPath. size checks the part file first, so a
 * download still being written reports the bytes it has so far.
 */
package storage

import app.device.DeviceInfo
import java.io.File

/**
 * One stored download (a row of the downloads table), plus where a download's files live on disk:
 * the "part_" file being written and the final file, in the app storage dir ([useDefaultPath] = internal only).
 */
class PathResolver(
    val hasSubtitle: Boolean,
    val thumbUrl: String?,
    val isHd: Boolean,
    val fileId: String,
    val url: String?,
    val name: String?,
    val groupName: String?,
    val audioInfo: String?,
    val ints: Boolean,
    val status: Int,
    val hasCover: Boolean,
    val coverUrl: String?,
) {
    /** Movie uid (the file id before its first underscore); entries of one movie share it. */
    val dedupKey: String get() = fileId.substringBefore('_')

    /** Bytes on disk: the part file while it exists, else the final file (0 when neither exists). */
    val size: Long
        get() {
            val part = File(getPartPath(fileId, null, false))
            return if (part.exists()) part.length() else File(getFinalPath(fileId, null, false)).length()
        }

    override fun toString(): String = "PathResolver(fileId=$fileId, name=$name, status=$status)"

    companion object {
        @JvmStatic
        fun getFinalPath(fileId: String, key: String?, useDefaultPath: Boolean): String {
            val dir = DeviceInfo.getInstance().getStorageDir(null, useDefaultPath)
            // For fileId "123_4" the key "en" gives "123_4_en", while a null or empty key gives
            // "123_4".
            val name = if (key.isNullOrEmpty()) fileId else "${fileId}_$key"
            return File(dir, name).path
        }

        /** The part file ends in the final name, so its extension (".mp4") still says what it holds. */
        @JvmStatic
        fun getPartPath(fileId: String, key: String?, useDefaultPath: Boolean): String {
            val final = File(getFinalPath(fileId, key, useDefaultPath))
            return File(final.parentFile, "part_" + final.name).path
        }
    }
}

/*
 * DiffUtil matches rows by fileId through areItemsTheSame, then calls areContentsTheSame on
 * matched pairs, and calls getChangePayload only for pairs whose contents differ. Contents compare
 * position, status, downloadedBytes and offsetBytes. lastModified is not compared, so a change in
 * it alone triggers no update.
 */
package app.device

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.download.DownloadItem

/**
 * Diffs two download lists by fileId. A changed row gets a Bundle payload holding only the progress
 * fields that changed, plus its lastModified, which DownloadFileAdapter applies in place.
 */
class DownloadDiffCallback(
    private val oldList: List<DownloadItem>,
    private val newList: List<DownloadItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].fileId == newList[newItemPosition].fileId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.position == new.position && old.status == new.status &&
            old.downloadedBytes == new.downloadedBytes && old.offsetBytes == new.offsetBytes
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Example: downloadedBytes going from 100 to 250 with nothing else changed gives a Bundle
        // holding downloaded_bytes 250 and last_modified.
        val payload = Bundle()
        if (old.position != new.position) payload.putInt(KEY_POSITION, new.position)
        if (old.status != new.status) payload.putInt(KEY_STATUS, new.status!!)
        if (old.downloadedBytes != new.downloadedBytes) payload.putLong(KEY_DOWNLOADED_BYTES, new.downloadedBytes)
        if (old.offsetBytes != new.offsetBytes) payload.putLong(KEY_OFFSET_BYTES, new.offsetBytes)
        // lastModified rides along on every payload, whether or not it changed.
        payload.putLong(KEY_LAST_MODIFIED, new.lastModified)
        return payload
    }

    /**
     * The keys the payload reader must use to read the fields back.
     */
    companion object {
        const val KEY_POSITION = "position"
        const val KEY_STATUS = "status"
        const val KEY_DOWNLOADED_BYTES = "downloaded_bytes"
        const val KEY_OFFSET_BYTES = "offset_bytes"
        const val KEY_LAST_MODIFIED = "last_modified"
    }
}

/*
 * onReceive ignores any intent without a file id extra. When the name extra is missing it passes
 * an empty string, so subclasses always get non-null arguments. The extra keys are public
 * constants, so senders can build matching intents.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receiver for "download finished" broadcasts: hands the file id and name of the intent to [onDownloadFinished]. */
abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val fileId = intent.getStringExtra(EXTRA_FILE_ID) ?: return
        onDownloadFinished(fileId, intent.getStringExtra(EXTRA_FILE_NAME).orEmpty())
    }

    abstract fun onDownloadFinished(fileId: String, fileName: String)

    companion object {
        const val EXTRA_FILE_ID = "file_id"
        const val EXTRA_FILE_NAME = "file_name"
    }
}

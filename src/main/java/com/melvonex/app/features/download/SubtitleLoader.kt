/*
 * Finds a downloaded video file and its subtitle files from a file id of the form uid_profile.
 * Subtitles come from the app's external subtitles folder for that uid. If that folder has no
 * non-empty files, the legacy brand-named folder on external storage is used instead. Each
 * non-empty file found is turned into a Subtitle.
 */
package com.melvonex.app.features.download

import android.os.Environment
import com.melvonex.app.app.App
import com.melvonex.app.models.entities.Subtitle
import java.io.File
import timber.log.Timber

object SubtitleLoader {

    /**
     * The path is external storage root, then brandName, then uid; it is only built and logged
     * here, never created.
     */
    private fun legacySubtitleFolder(uid: String): File {
        val file =
            File(Environment.getExternalStorageDirectory().toString() + File.separator + App.instance.brandName + File.separator + uid + File.separator)
        Timber.e("getSubtitleFolder(), uid:[%s], file:[%s], exists:[%b]",
            uid,
            file.absolutePath,
            file.exists())
        return file
    }

    private fun isSubtitleFile(file: File): Boolean {
        return file.exists() && file.length() > 0
    }

    private fun isLegacySubtitleFile(file: File) =
        file.exists() && file.length() > 0

    fun loadSubtitles(fileId: String): Pair<File, List<Subtitle>> {
        // The part file is used only if it exists, otherwise the final file is returned as is
        val downloadedFile: File = FileDownloader.getPartFile(fileId, null, false).takeIf { it.exists() }
            ?: FileDownloader.getFinalFile(fileId, null, false)
        // Without an underscore the id carries no uid, so the video is returned with an empty
        // subtitle list.
        return if (fileId.contains("_")) {
            // For "abc_720p.mp4" the first item, "abc", is used as the uid.
            val items: Array<String> = fileId.split("_").toTypedArray()
            val uid: String = items[0]
            var subtitles: List<Subtitle>
            val subtitleFolder = getSubtitleFolder2(uid)

            val subtitleFolderContents = subtitleFolder.listFiles(::isSubtitleFile)
            Timber.d("subtitleFolder:[%s], had:[%s] subtitles",
                subtitleFolder,
                subtitleFolderContents?.size)
            // listFiles returns null when the folder cannot be listed, and that also leads to the
            // legacy lookup.
            if (subtitleFolderContents.isNullOrEmpty()) {
                val legacySubtitleFolder = legacySubtitleFolder(uid)
                val legacySubtitleFolderContents = legacySubtitleFolder.listFiles(::isLegacySubtitleFile)
                Timber.d("legacySubtitleFolder:[%s], had:[%s] subtitles",
                    legacySubtitleFolder,
                    legacySubtitleFolderContents?.size)
                subtitles = legacySubtitleFolderContents?.map(Subtitle::fromFile)?.toList() ?: listOf()
            } else {
                subtitles = subtitleFolderContents?.map(Subtitle::fromFile)?.toList() ?: listOf()
            }

            downloadedFile to subtitles
        } else {
            downloadedFile to listOf()
        }
    }

    /**
     * Builds external files dir/subtitles/uid and creates it if it is missing, so every
     * loadSubtitles call with a uid leaves this folder behind; a failed mkdirs is only logged.
     */
    fun getSubtitleFolder2(uid: String): File {
        val file = File(App.instance.getExternalFilesDir(null)
            .toString() + File.separator + "subtitles", uid)
        if (!file.exists()) {
            val isFolderCreated = file.mkdirs()
            Timber.e("isFolderCreated[%s]", isFolderCreated)
        }
        Timber.e("getSubtitleFolder(), uid:[%s], file:[%s], exists:[%b]",
            uid,
            file.absolutePath,
            file.exists())
        return file
    }
}

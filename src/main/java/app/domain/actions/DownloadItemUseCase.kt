/*
 * Builds one OfflineMovie from the DownloadItem in params[0], lazily inside Single.fromCallable,
 * so the work and any failure happen on subscribe. SubtitleLoader supplies the play file and
 * subtitles for the item's fileId. The display name comes from the url plus an optional title, and
 * the skip times come from the item's start, end and creation values. A missing play file fails
 * the Single with DownloadedGalleryMovieNotFoundException, and a non-empty errorMessage is carried
 * in nextSerialPart.
 */
package app.domain.actions

import app.download.DownloadItem
import com.melvonex.app.features.download.SubtitleLoader
import com.melvonex.app.features.offlineGallery.DownloadedGalleryMovieNotFoundException
import com.melvonex.app.models.entities.NewMovie
import app.offline.OfflineMovie
import io.reactivex.Single
import java.util.regex.Pattern
import javax.inject.Inject
import usecase.UseCase

class DownloadItemUseCase @Inject constructor() : UseCase {
    override fun execute(vararg params: Any): Single<OfflineMovie> {
        return Single.fromCallable {
            val item = params[0] as DownloadItem

            val (file, subtitles) = SubtitleLoader.loadSubtitles(item.fileId)

            // For a url ending "show_720.mp4" the group is "720", giving "Title (720)". Without a
            // String params[1] the url is kept.
            val title = params.getOrNull(1) as? String
            // The pattern is compiled anew on each call, and find() searches the whole url.
            val matcher = Pattern.compile(".*_(.+).mp4").matcher(item.url)
            val fileTitle = if (title != null && matcher.find()) {
                title + " (" + matcher.group(1) + ")"
            } else {
                item.url
            }
            val fileName = fileTitle ?: ""

            if (!file.exists()) throw DownloadedGalleryMovieNotFoundException()

            val castSkip = NewMovie.CastSkip(item.startTime, item.endTime, item.createdAt)
            val offlineMovie = OfflineMovie(
                    fileId = item.fileId,
                    fileName = fileName,
                    castSkip = castSkip,
                    subtitles = subtitles,
                    playFile = file,
                    seekPositionInMillis = item.downloadedBytes
            )
            // Only the fourth NextSerialPart argument is set. A null or empty errorMessage leaves
            // nextSerialPart unassigned.
            if (item.errorMessage?.isNotEmpty() == true) {
                offlineMovie.nextSerialPart = NewMovie.NextSerialPart(null, null, null, item.errorMessage, null)
            }
            offlineMovie
        }
    }
}

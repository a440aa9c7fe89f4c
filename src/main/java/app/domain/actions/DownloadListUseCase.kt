/*
 * Loads the stored downloads for the String in params[0] and maps each one to an OfflineMovie,
 * building the name, skip times and subtitles as the single-item use case does. Unlike that use
 * case, a missing play file does not throw for one entry; the movie is flagged isRemovedFromSdCard
 * instead. The whole list fails only when it is non-empty and every entry is flagged. A null or
 * empty repository result yields an empty list. No schedulers are applied here, so the caller
 * picks the threads.
 */
package app.domain.actions

import com.melvonex.app.features.download.SubtitleLoader
import com.melvonex.app.features.offlineGallery.DownloadedGalleryMovieNotFoundException
import com.melvonex.app.models.entities.NewMovie
import app.offline.OfflineMovie
import data.AppRepository
import io.reactivex.Single
import java.util.regex.Pattern
import javax.inject.Inject
import usecase.UseCase

@Suppress("FoldInitializerAndIfToElvis")
class DownloadListUseCase @Inject constructor(private val repository: AppRepository) : UseCase {
    override fun execute(vararg params: Any): Single<List<OfflineMovie>> {
        return repository.getLocalMovie(params[0] as String).map {
            val temp = it.orEmpty().map { item ->
                val (file, subtitles) = SubtitleLoader.loadSubtitles(item.fileId)


                val matcher = Pattern.compile(".*_(.+).mp4").matcher(item.url)

                val fileTitle = if (matcher.find()) {
                    (params[1] as? String) + " (" + matcher.group(1) + ")"
                } else {
                    item.url
                }
                val fileName = fileTitle ?: ""

                val castSkip = NewMovie.CastSkip(item.startTime, item.endTime, item.createdAt)
                val offlineMovie = OfflineMovie(
                    fileId = item.fileId,
                    fileName = fileName,
                    castSkip = castSkip,
                    subtitles = subtitles,
                    playFile = file,
                    seekPositionInMillis = item.downloadedBytes
                )
                // The flag is computed from the file on disk at map time, so it reflects the state
                // when the Single runs.
                offlineMovie.isRemovedFromSdCard = !file.exists()

                if (item.errorMessage?.isNotEmpty() == true)
                    offlineMovie.nextSerialPart = NewMovie.NextSerialPart(
                        null, null, null, item.errorMessage, null
                    )
                offlineMovie
            }
            // For example, three items with two missing files are returned with those two flagged.
            // Three items with all files missing throw DownloadedGalleryMovieNotFoundException. An
            // empty list passes through.
            if (temp.isNotEmpty() && temp.filter { offlineMovie -> !offlineMovie.isRemovedFromSdCard }
                    .isNullOrEmpty())
                throw DownloadedGalleryMovieNotFoundException()
            temp
        }
    }
}

/*
 * Holds what offline playback needs: the local file, its id and name, optional subtitles and cast
 * skip data, and a start position.
 */
package app.offline

import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.Subtitle
import java.io.File

data class OfflineMovie(
    val fileId: String,
    val fileName: String,
    val castSkip: NewMovie.CastSkip? = null,
    val subtitles: List<Subtitle> = emptyList(),
    val playFile: File,
    var nextSerialPart: NewMovie.NextSerialPart? = null,
    val seekPositionInMillis: Long = 0L,
    var isRemovedFromSdCard : Boolean = false
)

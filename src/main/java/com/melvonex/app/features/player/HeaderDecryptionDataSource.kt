/*
 * Wraps an ExoPlayer DataSource and, for video files, replaces the first 1024 bytes of the stream
 * with header bytes from EncryptedVideoFiles for fileId. open() decides by URI extension whether
 * the file is video, loads the header once per instance and records the start offset. read() then
 * patches any bytes that fall below offset 1024 and advances the offset.
 */
package com.melvonex.app.features.player

import android.net.Uri
import com.melvonex.app.features.download.EncryptedVideoFiles
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import kotlin.math.min

class HeaderDecryptionDataSource(
    private val upstream: DataSource,
    private val fileId: String
) : DataSource {

    private var position: Long = 0
    private var isVideo = false
    private var isHeaderRead = false
    private var headerBytes = ByteArray(1024)

    override fun addTransferListener(transferListener: TransferListener) = upstream.addTransferListener(transferListener)

    override fun open(dataSpec: DataSpec): Long {
        isVideo = when (dataSpec.uri.lastPathSegment?.substringAfterLast('.', "")) {
            "mkv", "mp4", "webm", "avi", "mov", "flv" -> true
            else -> false
        }

        if (isVideo && !isHeaderRead) {
            headerBytes = EncryptedVideoFiles.readEncryptedHeader(fileId)
            isHeaderRead = true
        }

        // The stream offset starts from dataSpec.position. read() needs it to know whether the bytes fall
        // inside the header range.
        position = dataSpec.position

        return upstream.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        val bytesRead = upstream.read(buffer, offset, readLength)

        if (bytesRead == C.RESULT_END_OF_INPUT) {
            return C.RESULT_END_OF_INPUT
        }

        // Overwrite the leading 1024 bytes of a video with the stored header bytes
        if (isVideo && position < 1024) {
            // Example: position 1000 with 100 bytes read copies header bytes 1000 to 1023 into the
            // first 24 buffer slots, and the other 76 pass through unchanged.
            val bytesToReplace = min(bytesRead, (1024 - position).toInt())
            System.arraycopy(headerBytes, position.toInt(), buffer, offset, bytesToReplace)
        }

        // Advanced by the bytes actually read, so the next call knows which stream offset its
        // buffer starts at.
        position += bytesRead

        return bytesRead
    }

    override fun getUri() = upstream.uri

    override fun close() = upstream.close()
}

/*
 * Builds a HeaderDecryptionDataSource around each new upstream source and passes movieUid as the
 * file id whose header is restored.
 */
package com.melvonex.app.features.player

import com.google.android.exoplayer2.upstream.DataSource

class HeaderDecryptionDataSourceFactory(private val upstreamFactory: DataSource.Factory, private val movieUid: String) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return HeaderDecryptionDataSource(upstreamFactory.createDataSource(), movieUid)
    }
}

package com.melvonex.app.features.detail

import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.app.details.models.OldMovieResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

@StabilityInferred
class NewMovieResponseToNewMovieTransformer : SingleTransformer<MovieResponseWrapper, OldMovieResponse> {
    /**
     * Each wrapper emitted upstream is mapped to the old response model so existing consumers keep
     * working.
     */
    override fun apply(upstream: Single<MovieResponseWrapper>): SingleSource<OldMovieResponse> {
        return upstream.r {
            OldMovieResponse.from(it.data)
        }
    }
}

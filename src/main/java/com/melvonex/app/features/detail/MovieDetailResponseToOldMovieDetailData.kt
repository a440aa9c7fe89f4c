package com.melvonex.app.features.detail

import L.Keep2

import com.melvonex.app.details.models.OldMovieDetailData

import wa.Single
import wa.SingleSource
import wa.SingleTransformer

@Keep2
class MovieDetailResponseToOldMovieDetailData :
    SingleTransformer<MovieDetailResponseWrapper, OldMovieDetailData> {
    override fun apply(upstream: Single<MovieDetailResponseWrapper>): SingleSource<OldMovieDetailData> {
        // A null data field passes three nulls on to OldMovieDetailData.from instead of failing
        // the stream; errors from upstream pass through unchanged.
        return upstream.map {
            OldMovieDetailData.from(
                it.data?.crewData,
                it.data?.albumData,
                it.data?.trailerData,
            )
        }
    }
}

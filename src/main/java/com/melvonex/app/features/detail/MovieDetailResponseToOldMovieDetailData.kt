package com.melvonex.app.features.detail

import androidx.annotation.Keep

import com.melvonex.app.details.models.OldMovieDetailData

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

@Keep
class MovieDetailResponseToOldMovieDetailData :
    SingleTransformer<MovieDetailResponseWrapper?, OldMovieDetailData> {
    override fun apply(upstream: Single<MovieDetailResponseWrapper?>): SingleSource<OldMovieDetailData> {
        // A null data field passes four nulls on to OldMovieDetailData.from instead of failing
        // the stream; errors from upstream pass through unchanged.
        return upstream.map {
            OldMovieDetailData.from(
                it?.data?.crewData,
                it?.data?.albumData,
                it?.data?.trailerData,
                it?.data?.reviewData,
            )
        }
    }
}

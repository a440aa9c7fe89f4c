/*
 * Adapts a Single of the wrapper into OldMovieResponse by converting its data.
 */
package com.melvonex.app.features.detail

import com.melvonex.app.details.models.OldMovieResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class NewMovieResponseToNewMovieTransformer : SingleTransformer<MovieResponseWrapper?, OldMovieResponse> {
    override fun apply(upstream: Single<MovieResponseWrapper?>): SingleSource<OldMovieResponse> {
        return upstream.map {
            // A null wrapper throws here, and Single.map turns that into an error signal
            // downstream.
            OldMovieResponse.from(it!!.data)
        }
    }
}

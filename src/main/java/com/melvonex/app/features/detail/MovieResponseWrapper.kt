/*
 * Envelope whose data field carries the movie detail response.
 */
package com.melvonex.app.features.detail


data class MovieResponseWrapper(
    val data: MovieResponse,
)

package com.melvonex.app.features.detail

import L.p_2

/**
 * The response body is expected nested under a "data" field.
 */
@p_2
data class MovieResponseWrapper(
    val data: MovieResponse,
)

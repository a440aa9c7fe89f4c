package com.melvonex.app.features.detail

import L.p_2
import com.melvonex.app.details.models.OldMovieResponse
import wa.J_2
import wa.P_2
import wa.Q_2

@p_2
class NewMovieResponseToNewMovieTransformer : Q_2<MovieResponseWrapper, OldMovieResponse> {
    /**
     * Each wrapper emitted upstream is mapped to the old response model so existing consumers keep
     * working.
     */
    override fun apply(upstream: J_2<MovieResponseWrapper>): P_2<OldMovieResponse> {
        return upstream.r {
            OldMovieResponse.from(it.data)
        }
    }
}

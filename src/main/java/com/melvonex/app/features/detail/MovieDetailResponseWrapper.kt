package com.melvonex.app.features.detail

import L.Keep2

@Keep2
data class MovieDetailResponseWrapper(
    val data: MovieDetailResponse?,
)

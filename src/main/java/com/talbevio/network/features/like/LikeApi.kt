/*
 * Issues a GET to a caller-supplied URL and reads the rating result nested under the response's
 * data field.
 */
package com.talbevio.network.features.like

import com.talbevio.network.features.like.model.LikeToggleDto
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Url

interface LikeApi {
    @GET
    @Wrapped(path = ["data"])
    suspend fun rate(@Url url: String): LikeToggleDto?
}

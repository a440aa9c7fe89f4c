package com.talbevio.network.features.details

import com.talbevio.network.features.details.dtos.SeasonsDto
import com.talbevio.network.features.vitrine.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Both path-based calls put the language before the version in the path, so lang must be a single
 * path segment.
 */
interface SeriesApi {
    /**
     * The uid fills the final segment of the path; the result is parsed as SeasonsDto, unlike the
     * other two calls.
     */
    @GET("{lang}/v1/movie/serial/allseason/uid/{uid}")
    suspend fun getSeasons(
        @Path("uid") movieUid: String,
        @Path("lang") lang: String,
    ): SeasonsDto

    /**
     * It will fetch all episodes of the series with the given uid
     *
     * @param lang
     * @param movieUid
     * @return [ListResponse]
     */
    @GET("{lang}/v1/movie/serial/allepisode/uid/{uid}")
    suspend fun getFilmooSeasons(
        @Path("uid") movieUid: String,
        @Path("lang") lang: String,
    ): ListResponse

    /**
     * It will fetch episodes from the given url
     *
     * @param url
     * @return [ListResponse]
     */
    @GET
    suspend fun getEpisodes(
        @Url url: String
    ): ListResponse
}

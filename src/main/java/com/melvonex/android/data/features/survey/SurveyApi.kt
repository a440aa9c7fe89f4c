/*
 * A Retrofit API that sends a GET to a full caller-supplied URL and parses the body as
 * NetworkSurveyAnswer.
 */
package com.melvonex.android.data.features.survey

import retrofit2.http.GET
import retrofit2.http.Url

interface SurveyApi {

    @GET
    suspend fun sendSurveyAnswer(@Url url: String): NetworkSurveyAnswer

}

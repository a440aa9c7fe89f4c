/*
 * Sends a log entry as a form-encoded POST carrying level, message and every extra pair from data
 * as fields, returning the decoded body untyped.
 */
package com.talbevio.network.features.logging

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogService {
    @POST("fa/v1/app/app/log")
    @FormUrlEncoded
    suspend fun log(
        @Field("level")
        level: Int,
        @Field("message")
        message: String?,
        @FieldMap
        data: Map<String, String>
    ): Any?
}

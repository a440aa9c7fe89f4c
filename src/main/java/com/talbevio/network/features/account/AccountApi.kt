/*
 * Retrofit service that loads account info for a language, unwrapping the top-level data object
 * into NetworkAccountInfo.
 */
package com.talbevio.network.features.account

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Path

interface AccountApi {

    @Wrapped(path = ["data"])
    @GET("{lang}/v1/accounting/payment/pay_qrcode")
    suspend fun getInfo(
        @Path("lang") lang: String
    ): NetworkAccountInfo
}

/*
 * Retrofit calls for a QR-code payment: one fetches its info per language, and two others hit
 * caller-given URLs for an action or a state check.
 */
package com.talbevio.network.features.directpay

import com.serjltt.moshi.adapters.Wrapped
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface DirectPayApi {
    @Wrapped(path = ["data", "attributes"])
    @GET("{lang}/v1/accounting/payment/pay_qrcode")
    suspend fun getInfo(
        @Path("lang") lang: String,
    ): NetworkDirectPayInfo?

    @Wrapped(failOnNotFound = false, path = ["data", "attributes", "message"])
    @GET
    suspend fun sendAction(
        @Url url: String,
    ): Response<String>?

    @Wrapped(failOnNotFound = false, path = ["data", "attributes"])
    @GET
    suspend fun getDirectPayState(
        @Url url: String,
    ): Response<NetworkPurchaseState>?
}

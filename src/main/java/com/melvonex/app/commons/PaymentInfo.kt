/*
 * Carries purchase fields as nullable strings, plus a subscription flag and an optional
 * Consumption.
 */
package com.melvonex.app.commons

/** A purchase as the server (or a v3 purchase link) describes it; PurchasePresenter reads it. */
data class PaymentInfo(
    val type: String?,
    val value: String?,
    val product_id: String?,
    val isSubscribe: Boolean,
    val billingPackageName: String?,
    val billingAction: String?,
    val payment_result_url: String?,
    val consumption: Consumption?,
) {
    /** A purchase of [sku] that the store has not consumed yet. */
    data class Consumption(val sku: String)

    /**
     * True whenever a Consumption is present, whatever its sku.
     */
    fun hasPendingConsumption(): Boolean = consumption != null
}

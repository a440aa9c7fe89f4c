/*
 * Gson model of payment details for analytics, read from upper-case JSON keys with one nested
 * item; every field is nullable, so an absent key comes out as null.
 */
package com.melvonex.android.analysis.models

import com.google.gson.annotations.SerializedName
data class AnalyticsPaymentInfo(
    @SerializedName("COUPON")
    val coupon: String?,

    @SerializedName("CURRENCY")
    val currency: String?,

    @SerializedName("TAX")
    val tax: Int?,

    @SerializedName("VALUE")
    val value: Int?,

    @SerializedName("TERIAL")
    val trial: Boolean?,

    @SerializedName("TRANSACTION_ID")
    val transactionId: String?,

    @SerializedName("ITEMS")
    val items: AnalyticsPaymentItems?
) {

    /**
     * Unlike the outer object, the item reads lower-case snake_case keys.
     */
    data class AnalyticsPaymentItems(
        @SerializedName("item_id")
        val itemId: Int?,

        @SerializedName("item_name")
        val itemName: String?
    )

}

package com.melvonex.android.analysis.models

import json.FieldName

/**
 * All fields are nullable, so absent JSON keys map to null rather than failing.
 */
data class AnalyticsPaymentInfo(
    @FieldName("COUPON")
    val coupon: String?,

    @FieldName("CURRENCY")
    val currency: String?,

    @FieldName("TAX")
    val tax: Int?,

    @FieldName("VALUE")
    val value: Int?,

    @FieldName("TERIAL")
    val trial: Boolean?,

    @FieldName("TRANSACTION_ID")
    val transactionId: String?,

    @FieldName("ITEMS")
    val items: AnalyticsPaymentItems?
) {

    data class AnalyticsPaymentItems(
        @FieldName("item_id")
        val itemId: Int?,

        @FieldName("item_name")
        val itemName: String?
    )

}

/*
 * Holds one payment record as parsed data, where every field may be null.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import java.util.Date

@Keep
data class PaymentHistoryItem(
    val title: String?,
    val fee: Long?,
    val pay_date_fa: String?,
    val pay_date: Date?,
    val currency:String?
)

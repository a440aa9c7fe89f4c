/*
 * Pairs a page of payment records with its pagination info.
 */
package com.melvonex.app.models.entities

import androidx.annotation.Keep
import app.pagination.ApiPagination

@Keep
data class PaymentHistoryList(
    val paymentlist: ArrayList<PaymentHistoryItem>?,
    val ui:ApiPagination?)

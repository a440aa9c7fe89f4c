package com.melvonex.app.commons

import com.google.gson.annotations.SerializedName
import com.melvonex.android.analysis.models.AnalyticsPaymentInfo
import com.melvonex.app.features.tracking.entities.TrackingInfo
import com.melvonex.app.features.tracking.entities.WebEngageTrackingInfo

/**
 * Data class that holds the result of send payment request to server
 * */
data class SendPayResult(val payresult: SendPayment, val adtraceKey: TrackingInfo?,
                         @SerializedName("user_general_data") val userGeneralData: AnalyticsPaymentInfo?,
                         val webengage: WebEngageTrackingInfo?)

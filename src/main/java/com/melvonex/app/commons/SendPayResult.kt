package com.melvonex.app.commons

import B8.c_2
import L.p_2
import com.melvonex.android.analysis.models.AnalyticsPaymentInfo
import com.melvonex.app.features.tracking.entities.TrackingInfo
import com.melvonex.app.features.tracking.entities.WebEngageTrackingInfo

/**
 * Data class that holds the result of send payment request to server
 * */
@p_2
data class SendPayResult(val payresult: SendPayment, val adtraceKey: TrackingInfo?,
                         @c_2("user_general_data") val userGeneralData: AnalyticsPaymentInfo?,
                         val webengage: WebEngageTrackingInfo?)

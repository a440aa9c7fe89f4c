package com.melvonex.app.features.tracking.entities

import com.google.gson.annotations.SerializedName
import com.melvonex.android.analysis.models.AnalyticsPaymentInfo

/** The purchase tracking a web page hands over as JSON: the AdTrace event, the analytics purchase and the WebEngage event. */
data class TrackerEventsResponse(
    val adtraceKey: TrackingInfo?,
    @SerializedName("user_general_data") val userGeneralData: AnalyticsPaymentInfo?,
    val webengage: WebEngageTrackingInfo?,
)

/*
 * Gson model of an AdTrace attribution, with each field serialized under the callback's own name;
 * @Keep stops code shrinking from removing or renaming it. from copies the five attribution fields
 * into it unchanged, and any of them may be null.
 */
package com.melvonex.app.features.tracking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.adtrace.sdk.AdTraceAttribution

/** The AdTrace attribution kept in TrackingSettings and sent as the "adtrace" tracker JSON. */
@Keep
data class AttributionInfo(
    @SerializedName("adid") val adid: String?,
    @SerializedName("tracker_name") val trackerName: String?,
    @SerializedName("tracker_token") val trackerToken: String?,
    @SerializedName("network") val network: String?,
    @SerializedName("adgroup") val adgroup: String?,
) {
    companion object {
        /** Copies the five fields of an AdTrace attribution callback. */
        fun from(attribution: AdTraceAttribution) = AttributionInfo(
            attribution.adid,
            attribution.trackerName,
            attribution.trackerToken,
            attribution.network,
            attribution.adgroup,
        )
    }
}

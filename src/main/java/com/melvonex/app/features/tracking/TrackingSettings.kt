package com.melvonex.app.features.tracking

import com.melvonex.app.features.tracking.entities.AttributionInfo
import com.chibatching.kotpref.KotprefModel
import keep.Keep2
import prefs.gsonPref

@Keep2
object TrackingSettings : KotprefModel() {
    /**
     * Null until an advertising ID is stored.
     */
    var googleAdId by nullableStringPref()

    /**
     * Stored as Gson JSON; null when no attribution has been saved.
     */
    var adtraceAttribution by gsonPref<AttributionInfo>(null)
    var isAdtraceEnabled by booleanPref()
    var isAdTraceInfoRemovedAfterUpdate by booleanPref()
}

/*
 * Holds tracking preferences as Kotpref properties backed by shared preferences. The attribution
 * object is stored as Gson JSON through its delegate, and the boolean flags read false until set.
 */
package com.melvonex.app.features.tracking

import com.melvonex.app.features.tracking.entities.AttributionInfo
import com.chibatching.kotpref.KotprefModel
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import gsonpref.GsonPrefDelegate

@Keep
object TrackingSettings : KotprefModel() {
    var googleAdId by nullableStringPref()

    var adtraceAttribution by GsonPrefDelegate<AttributionInfo>(
        object : TypeToken<AttributionInfo>() {}.type,
        null,
        null,
        commitAllPropertiesByDefault,
    )
    var isAdtraceEnabled by booleanPref()
    var isAdTraceInfoRemovedAfterUpdate by booleanPref()
}

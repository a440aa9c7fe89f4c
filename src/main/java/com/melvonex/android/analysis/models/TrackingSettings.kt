/*
 * Tracking values persisted through delegated preference properties on a singleton; the strings
 * default to null and both flags default to false.
 */
package com.melvonex.android.analysis.models

import com.melvonex.android.core.security.SafeKotprefModel

object TrackingSettings : SafeKotprefModel() {

    var googleAdId: String? by nullableStringPref()
    var adtraceAttribution: String? by nullableStringPref()

    var isAdtraceEnabled: Boolean by booleanPref(false)
    var isAdTraceInfoRemovedAfterUpdate: Boolean by booleanPref(false)
    var trackerName: String? by nullableStringPref()
}

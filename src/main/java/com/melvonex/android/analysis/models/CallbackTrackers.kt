/*
 * Gson model of the trackers a callback names; each enum constant is read from its lower-case JSON
 * string.
 */
package com.melvonex.android.analysis.models

import com.google.gson.annotations.SerializedName as FieldName

data class CallbackTrackers(
    val trackers: List<CallbackTracker>
) {
    /**
     * Gson puts null in the list for a string that matches no constant.
     */
    enum class CallbackTracker {
        @FieldName("yandix")
        YANDIX,

        @FieldName("segmentino")
        SEGMENTINO,

        @FieldName("pixel")
        PIXEL,

        @FieldName("adjust")
        ADJUST
    }
}

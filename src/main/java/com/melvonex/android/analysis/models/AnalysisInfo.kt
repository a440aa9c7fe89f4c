/*
 * Stores analytics tokens, the user id and tracker switches as Kotpref-backed preferences, so they
 * are kept across app restarts; each switch defaults to false.
 */
package com.melvonex.android.analysis.models

import com.chibatching.kotpref.KotprefModel

object AnalysisInfo : KotprefModel() {
    var segmentinoJWT by nullableStringPref()
    var segmentinoToken by nullableStringPref()
    var userId by nullableStringPref()
    var pixelToken by nullableStringPref()
    var yandixToken by nullableStringPref()
    var segmentinoEnabled by booleanPref(default = false)
    var yandixEnabled by booleanPref(default = false)
    var pixelEnabled by booleanPref(default = false)
    var segmentinoUserOnly by booleanPref(default = false)

    /**
     * Turns off only the three tracker switches; tokens, user id and segmentinoUserOnly keep their
     * stored values.
     */
    fun clearTrackersStatus() {
        segmentinoEnabled = false
        yandixEnabled = false
        pixelEnabled = false
    }
}

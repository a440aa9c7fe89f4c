package com.melvonex.app.models.entities

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
@Parcelize
data class SendViewStats(
    val type: String?,
    val formAction: String?,
    @field:SerializedName(value = "frm-id", alternate = ["frm_id"])
    val frmId: String, val visitCallPeriod: Int
) : Parcelable {

    /**
     * Create form parameters that register a view.
     * Form is like this:
     *<pre>
     * {@code
     *    data[user_stat]=[{“current_player_time”:”180”, “player_type”: “android”}]
     *    frm-id=[SendViewStats.frmId]
     *}
     *</pre>
     * @param currentPositionSec Video current position in seconds.
     * @return A Map that has form parameters.
     */
    @Throws(JSONException::class)
    fun createViewStatParams(currentPositionSec: Long): Map<String, String> {
        val userStatJson = JSONObject()

        // Sent as a string, so a position of 180 seconds becomes "180", not a JSON number.
        userStatJson.put("current_player_time", currentPositionSec.toString())
        userStatJson.put("player_type", "android")

        // The stat object is wrapped in a one-element JSON array, as the form field expects.
        return mapOf(
            "frm-id" to frmId,
            "data[user_stat]" to JSONArray().put(userStatJson).toString()
        )
    }

    /**
     * Only an exact, case-sensitive "error" counts; a null or other type makes both this and
     * isSuccess false.
     */
    val isError: Boolean
        get() = "error" == type

    val isSuccess: Boolean
        get() = "success" == type
}

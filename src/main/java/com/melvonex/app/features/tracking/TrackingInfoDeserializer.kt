/*
 * Turns a Gson element into TrackingInfo by reparsing it with org.json. A string element holding
 * encoded JSON is unwrapped first, while an object element is serialized back to text. Empty type
 * and currency strings become null. Any other value is uppercased and looked up as an enum
 * constant. For example, "purchase" is looked up as PURCHASE, and an unmatched value throws
 * IllegalArgumentException.
 */
package com.melvonex.app.features.tracking

import com.melvonex.app.features.tracking.entities.TrackingInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class TrackingInfoDeserializer : JsonDeserializer<TrackingInfo> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TrackingInfo {
        val jsonObject = JSONObject(
            if (json != null && json.isJsonPrimitive) {
                json.asString
            } else {
                json.toString()
            }
        )
        // optString yields "" for a missing field, which is no enum constant
        return TrackingInfo(
            type = (jsonObject.optString("type").takeIf { it.isNotEmpty() }
                ?.run { TrackingInfo.Type.valueOf(uppercase()) }),
            key = jsonObject.optString("key"),
            currency = (jsonObject.optString("currency").takeIf { it.isNotEmpty() }
                ?.run { TrackingInfo.Currency.valueOf(uppercase()) }),
            fee = jsonObject.optString("fee"),
            json = (jsonObject.optString("json")?.takeIf { it.isNotEmpty() }),
            paymentInfo = jsonObject.optJSONObject("payment_info")?.let { info -> info.keys().asSequence().associateWith { info.optString(it) } }
        )
    }

}

/*
 * Turns a Gson element into WebEngageTrackingInfo by reparsing it with org.json. A string element
 * holding encoded JSON is unwrapped first, while an object is serialized back to text. Missing
 * string fields become "", and missing or non-numeric number fields become 0.
 */
package com.melvonex.app.features.tracking

import com.melvonex.app.features.tracking.entities.WebEngageTrackingInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class WebEngageTrackingInfoDeserializer : JsonDeserializer<WebEngageTrackingInfo> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): WebEngageTrackingInfo {
        val jsonObject = JSONObject(
            if (json != null && json.isJsonPrimitive) {
                json.asString
            } else {
                json.toString()
            }
        )
        return WebEngageTrackingInfo(
            event = jsonObject.optString("event"),
            state = jsonObject.optString("state"),
            price = jsonObject.optInt("price"),
            packageId = jsonObject.optInt("package_id"),
            gatewayId = jsonObject.optInt("gateway_id"),
            voucher = jsonObject.optString("voucher"),
            store = jsonObject.optString("store"),
            purchaseState = jsonObject.optString("purchase_state")
        )
    }

}

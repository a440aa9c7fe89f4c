/*
 * Decodes a TrackingInfo from JSON that comes either as an object or as a string holding JSON
 * text, which is parsed a second time. Each field is read on its own. A missing field or a JSON
 * null becomes null, and enum fields match names case-insensitively, falling back to null.
 * payment_info becomes a map of strings. Encoding is rejected, so this object only decodes.
 */
package com.melvonex.app.features.tracking.entities

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

@Keep
internal object TrackingInfoSerializer : KSerializer<TrackingInfo> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TrackingInfo")

    override fun deserialize(decoder: Decoder): TrackingInfo {
        // Inspecting the raw JsonElement needs a JsonDecoder, so any other decoder fails with
        // IllegalArgumentException.
        require(decoder is JsonDecoder) { "This serializer can only be used with Json" }
        // A string such as "{\"key\":\"k\"}" is parsed again into an object, and a string that is
        // not an object throws. A JSON array reaches the else branch.
        val jsonObject = when (val element = decoder.decodeJsonElement()) {
            is JsonPrimitive -> decoder.json.parseToJsonElement(element.content).jsonObject
            is JsonObject -> element
            else -> return TrackingInfo(null, null, null, null)
        }

        val type = jsonObject["type"]?.let { typeElement ->
            if (typeElement !is JsonNull) {
                typeElement.jsonPrimitive.content.let {
                    // unknown values fall back to null
                    try {
                        // Locale.ROOT keeps uppercasing the same on every device locale, so a
                        // lowercase name still matches its constant.
                        TrackingInfo.Type.valueOf(it.uppercase(Locale.ROOT))
                    } catch (ignore: Exception) {
                        null
                    }
                }
            } else {
                null
            }
        }
        val key = jsonObject["key"]?.let { keyElement ->
            if (keyElement !is JsonNull) {
                // jsonPrimitive throws for nested objects or arrays, while numbers and booleans
                // come back as their text.
                keyElement.jsonPrimitive.content
            } else {
                null
            }
        }
        val currency = jsonObject["currency"]?.let { typeElement ->
            if (typeElement !is JsonNull) {
                typeElement.jsonPrimitive.content.let {
                    // unknown values fall back to null
                    try {
                        TrackingInfo.Currency.valueOf(it.uppercase(Locale.ROOT))
                    } catch (ignore: Exception) {
                        null
                    }
                }
            } else {
                null
            }
        }
        val fee = jsonObject["fee"]?.let { keyElement ->
            if (keyElement !is JsonNull) {
                // fee stays text, so the number 12.5 becomes "12.5".
                keyElement.jsonPrimitive.content
            } else {
                null
            }
        }

        val json = jsonObject["json"]?.let { keyElement ->
            if (keyElement !is JsonNull) {
                keyElement.jsonPrimitive.content
            } else {
                null
            }
        }?.ifEmpty {
            // An empty string is treated the same as a missing json field.
            null
        }

        // A value that is not an object becomes null. Inside an object, a JSON null entry is kept
        // as an empty string rather than dropped, so {"a":null} gives {a=""}.
        val paymentInfo = jsonObject["payment_info"]?.let {
            if (it is JsonObject) {
                it.mapValues {
                    if (it.value !is JsonNull) {
                        it.value.jsonPrimitive.content
                    } else {
                        ""
                    }
                }
            } else {
                null
            }
        }

        val trackingInfo = TrackingInfo(type, key, currency, fee, json, paymentInfo)

        return trackingInfo
    }

    override fun serialize(encoder: Encoder, value: TrackingInfo) {
        // This serializer only decodes, so encoding a TrackingInfo with it always throws.
        throw UnsupportedOperationException("Serialization not supported")
    }
}

package com.melvonex.app.details.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * WatchType travels as a plain JSON string, so the descriptor is a primitive STRING; serialize and
 * deserialize must use the same mapping to round-trip.
 */
internal object WatchTypeSerializer : KSerializer<WatchType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("WatchType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): WatchType {
        // Any string WatchType.fromJson does not recognise is handled there, not here.
        return WatchType.fromJson(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: WatchType) {
        encoder.encodeString(value.jsonValue)
    }
}

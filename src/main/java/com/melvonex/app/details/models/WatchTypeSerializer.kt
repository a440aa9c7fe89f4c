package com.melvonex.app.details.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Locale

/**
 * WatchType travels as a plain JSON string, so the descriptor is a primitive STRING; serialize and
 * deserialize must use the same mapping to round-trip.
 */
internal object WatchTypeSerializer : KSerializer<WatchType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("WatchType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): WatchType {
        // The JSON names are the constants' names in lower case, as WatchType's @SerializedName
        // values give them; the upper-case alternates read too, and any other string throws.
        return WatchType.valueOf(decoder.decodeString().uppercase(Locale.ROOT))
    }

    override fun serialize(encoder: Encoder, value: WatchType) {
        encoder.encodeString(value.name.lowercase(Locale.ROOT))
    }
}

/*
 * Maps ZonedDateTime to and from a single string for kotlinx.serialization, using the ISO zoned
 * format in both directions.
 */
package com.selvivex.util.deserializer

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import kotlinx.serialization.KSerializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    /**
     * Declaring a STRING primitive makes formats encode the value as plain text, not as a
     * structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ZonedDateTime {
        return ZonedDateTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ZonedDateTime) {
        // This output includes the offset and any bracketed region ID, which is the form
        // ZonedDateTime.parse reads by default, so values round-trip.
        encoder.encodeString(value.format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
    }
}

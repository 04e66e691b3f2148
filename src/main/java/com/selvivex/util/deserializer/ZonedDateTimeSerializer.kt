package com.selvivex.util.deserializer

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import pj.d_2

import state.e_2
import state.f_2
import state.k_2

object ZonedDateTimeSerializer : d_2<ZonedDateTime> {
    override val descriptor: f_2 = k_2.b("ZonedDateTime", e_2.i_2.a)

    override fun deserialize(decoder: sj.e_2): ZonedDateTime {
        // ZonedDateTime.parse expects ISO zoned text and throws DateTimeParseException otherwise.
        return ZonedDateTime.parse(decoder.B())
    }

    override fun serialize(encoder: sj.f_2, value: ZonedDateTime) {
        encoder.G(value.format(DateTimeFormatter.o).toString())
    }
}

/*
 * Carries an event's optional start and end as ZonedDateTime values, both null by default.
 */
package com.selvivex.data.model.remote.patron

import com.google.gson.annotations.SerializedName
import com.selvivex.util.deserializer.ZonedDateTimeSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * Under kotlinx the dates convert through ZonedDateTimeSerializer; the Gson names equal the
 * property names, so both parsers read the same keys.
 */
@Serializable
data class EventDates(
    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerializedName("startDate") val startDate: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @SerializedName("endDate") val endDate: ZonedDateTime? = null
)

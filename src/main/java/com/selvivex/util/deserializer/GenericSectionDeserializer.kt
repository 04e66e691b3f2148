/*
 * Picks the concrete section class for one JSON section object by its "type" string and has the
 * Gson context deserialize that same object as that class. The branches compare against the type
 * strings held by SectionType, so a new section kind needs both a SectionType entry and a branch
 * here. Unmatched types yield a plain GenericSection instead of an error.
 */
package com.selvivex.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.selvivex.data.model.remote.section.ExternalRessortSection
import com.selvivex.data.model.remote.section.FreeHtmlSection
import com.selvivex.data.model.remote.section.GenericSection
import com.selvivex.data.model.remote.section.HoroscopeListSection
import com.selvivex.data.model.remote.section.LoveIsSection
import com.selvivex.data.model.remote.section.MediaSection
import com.selvivex.data.model.remote.section.NotificationSection
import com.selvivex.data.model.remote.section.PlaceholderSection
import com.selvivex.data.model.remote.section.RessortSection
import com.selvivex.data.model.remote.section.RessortTitleSection
import com.selvivex.data.model.remote.section.SectionType
import com.selvivex.data.model.remote.section.ServiceSection
import com.selvivex.data.model.remote.section.WeatherListSection
import java.lang.reflect.Type

/**
 * Handles deserializing of [GenericSection]s based on the corresponding type
 */
class GenericSectionDeserializer : JsonDeserializer<GenericSection> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): GenericSection {
        // A null element yields an empty base section, the same result as an unknown type.
        if (json == null) return GenericSection()

        // The element must be a JSON object with a string "type" field; a non-object element or a
        // missing field makes these calls throw instead of reaching the else branch.
        val sectionType = json.asJsonObject.get("type").asString

        // Each branch hands the same object on with the subclass as the target type, so Gson fills
        // that subclass's fields.
        return when (sectionType) {
            SectionType.RESSORT.type -> context.deserialize<RessortSection>(json.asJsonObject, RessortSection::class.java)
            SectionType.MEDIA.type -> context.deserialize<MediaSection>(json.asJsonObject, MediaSection::class.java)
            SectionType.SERVICE.type -> context.deserialize<ServiceSection>(json.asJsonObject, ServiceSection::class.java)
            SectionType.NOTIFICATION.type -> context.deserialize<NotificationSection>(json.asJsonObject, NotificationSection::class.java)
            SectionType.EXTERNAL_RESSORT.type -> context.deserialize<ExternalRessortSection>(json.asJsonObject, ExternalRessortSection::class.java)
            SectionType.FREE_HTML.type -> context.deserialize<FreeHtmlSection>(json.asJsonObject, FreeHtmlSection::class.java)
            SectionType.LOVEIS.type -> context.deserialize<LoveIsSection>(json.asJsonObject, LoveIsSection::class.java)
            SectionType.HOROSCOPE.type -> context.deserialize<HoroscopeListSection>(json.asJsonObject, HoroscopeListSection::class.java)
            SectionType.WEATHER.type -> context.deserialize<WeatherListSection>(json.asJsonObject, WeatherListSection::class.java)
            // Both placeholder kinds decode to PlaceholderSection; this branch and the next differ
            // only in which type string matches.
            SectionType.PLACEHOLDER_TOPICS.type -> context.deserialize<PlaceholderSection>(json.asJsonObject, PlaceholderSection::class.java)
            SectionType.PLACEHOLDER_REGION.type -> context.deserialize<PlaceholderSection>(json.asJsonObject, PlaceholderSection::class.java)
            SectionType.RESSORT_TITLE.type -> context.deserialize<RessortTitleSection>(json.asJsonObject, RessortTitleSection::class.java)
            else -> GenericSection()
        }
    }
}

/*
 * Bridges Gson to kotlinx.serialization for article elements. When Gson needs an
 * ArticleElementDto, deserialize turns the Gson tree back into JSON text. It then decodes that
 * text polymorphically, using a module that lists the concrete element classes. The class
 * discriminator in the JSON picks the subclass, and any decoding failure yields an
 * ArticleElementUnknown rather than an exception.
 */
package com.selvivex.data.model.remote.patron

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import java.lang.reflect.Type
import timber.log.Timber

class ArticleElementSerializer : JsonDeserializer<ArticleElementDto> {

    /**
     * The type and context arguments are never read; only the element's JSON text decides the
     * result.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ArticleElementDto {
        val format = Json {
            // Lets a payload carry fields that the matched subclass does not declare without
            // failing the decode.
            ignoreUnknownKeys = true
            encodeDefaults = false
            serializersModule = SerializersModule {
                // Each subclass is matched by its @SerialName against the discriminator field,
                // which keeps the kotlinx default name "type" since none is set here; a value not
                // listed below makes decoding throw.
                polymorphic(ArticleElementDto::class) {
                    subclass(ArticleElementInlineGalleryDto::class)
                    subclass(ArticleElementGalleryDto::class)
                    subclass(ArticleElementTableDto::class)
                    subclass(ArticleElementFactBoxDto::class)
                    subclass(ArticleElementInlineFactBoxDto::class)
                    subclass(ArticleElementFreeHtmlDto::class)
                    subclass(ArticleElementImageDto::class)
                    subclass(ArticleElementListBulletedDto::class)
                    subclass(ArticleElementListNumberedDto::class)
                    subclass(ArticleElementMapDto::class)
                    subclass(ArticleElementMoreTopicDto::class)
                    subclass(ArticleElementInterviewDto::class)
                    subclass(ArticleElementParagraphDto::class)
                    subclass(ArticleElementPodcastDto::class)
                    subclass(ArticleElementQuoteDto::class)
                    subclass(ArticleElementSubHeaderDto::class)
                    subclass(ArticleElementSocialDto::class)
                    subclass(ArticleElementSocialEmbedDto::class)
                    subclass(ArticleElementVideoDto::class)
                    subclass(ArticleElementInlineVideoDto::class)
                    subclass(ArticleElementInlineVideoRelationDto::class)
                    subclass(ArticleElementAudioDto::class)
                    subclass(ArticleElementDownloadDto::class)
                    subclass(ArticleElement23DegreeDto::class)
                    subclass(ArticleElementFormDto::class)
                    subclass(ArticleElementHubspotDto::class)
                    subclass(ArticleElementButton::class)
                    subclass(ArticleElementAdView::class)
                }
            }
        }

        return try {
            // If Gson passes null, json.toString() gives the text null, which cannot decode into a
            // non-null element and so ends in the catch below.
            format.decodeFromString(ArticleElementDto.serializer(), json.toString())
        } catch (e: Exception) {
            // Every exception is logged and turned into a placeholder element, so one bad element
            // does not abort the surrounding Gson parse. This covers an unregistered type, a
            // missing required field such as id, and malformed text.
            Timber.e("could not deserialize ArticleElementDto: " + e.message)
            return ArticleElementUnknown("")
        }
    }
}

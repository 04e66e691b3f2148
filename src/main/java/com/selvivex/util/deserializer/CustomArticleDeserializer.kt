/*
 * Converts article content JSON into Content subclasses, dispatching on the "type" field and, for
 * flex modules, on "flexmoduleType". Text entries parse the whole object, while flex modules parse
 * only their "payload" sub-object. A non-object element or an unknown type yields null. The only
 * fallback is for MORE_TOPIC, which tries a second model.
 */
package com.selvivex.util.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.selvivex.data.model.local.article.Content
import com.selvivex.data.model.local.article.FlexModule
import com.selvivex.data.model.local.article.FlexModuleAccordion
import com.selvivex.data.model.local.article.FlexModuleAudio
import com.selvivex.data.model.local.article.FlexModuleDownload
import com.selvivex.data.model.local.article.FlexModuleFactBox
import com.selvivex.data.model.local.article.FlexModuleFreeHtml
import com.selvivex.data.model.local.article.FlexModuleGoogleMaps
import com.selvivex.data.model.local.article.FlexModuleInlineDiashow
import com.selvivex.data.model.local.article.FlexModuleInlinePicture
import com.selvivex.data.model.local.article.FlexModuleInlineVideo
import com.selvivex.data.model.local.article.FlexModuleLinkBox
import com.selvivex.data.model.local.article.FlexModuleMoreTopic
import com.selvivex.data.model.local.article.FlexModuleMoreTopicTicker
import com.selvivex.data.model.local.article.FlexModuleQuote
import com.selvivex.data.model.local.article.TextContent

import java.lang.reflect.Type

import timber.log.Timber

class CustomArticleDeserializer: JsonDeserializer<Content> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Content? {
        // A new Gson is built on each call and the context is not used, so adapters registered on
        // the caller's Gson do not apply to these nested parses.
        val gson = Gson()
        // Returning null here lets arrays, primitives and JSON null pass through without an error.
        if(!json.isJsonObject) return null

        val obj = json.asJsonObject
        // A missing "type" field makes this line throw instead of returning null.
        val type = obj["type"].asString
        if (type.equals("text", ignoreCase = true)) {
            return gson.fromJson(obj, TextContent::class.java)
        } else if (type.equals("flexmodule", ignoreCase = true)) {
            // Like "type", "flexmoduleType" must be present once the type is "flexmodule".
            val flexmoduleType = obj["flexmoduleType"].asString
            // Uppercasing makes the match case-insensitive, so "inline-video" and "Inline-Video"
            // both reach INLINE-VIDEO. Separators must still match exactly.
            when(flexmoduleType.uppercase()) {
                "FREE-HTML" -> return gson.fromJson(obj["payload"], FlexModuleFreeHtml::class.java)
                "INLINE-ARTICLE-PICTURE" -> return gson.fromJson(obj["payload"], FlexModuleInlinePicture::class.java)
                "VIDEO3" -> return gson.fromJson(obj["payload"], FlexModuleInlineVideo::class.java).apply {
                    this.flexModuleType = FlexModule.FlexModuleType.INLINE_VIDEO_3
                }
                "INLINE-VIDEO" -> return gson.fromJson(obj["payload"], FlexModuleInlineVideo::class.java)
                "INLINE-DIASHOW" -> return gson.fromJson(obj["payload"], FlexModuleInlineDiashow::class.java)
                "ZITATE" -> return gson.fromJson(obj["payload"], FlexModuleQuote::class.java)
                "AUDIO" -> return gson.fromJson(obj["payload"], FlexModuleAudio::class.java)
                "INFO" -> return gson.fromJson(obj["payload"], FlexModuleAccordion::class.java)
                "GOOGLE-MAP" -> return gson.fromJson(obj["payload"], FlexModuleGoogleMaps::class.java)
                "FACT-BOX" -> return gson.fromJson(obj["payload"], FlexModuleFactBox::class.java)
                "DOWNLOAD" -> return gson.fromJson(obj["payload"], FlexModuleDownload::class.java)
                "MORE_TOPIC" -> {
                    // If the payload does not fit FlexModuleMoreTopic, the error goes to Timber.e
                    // and the payload is retried as FlexModuleMoreTopicTicker. A second failure
                    // propagates.
                    return try {
                        // Any Throwable from this parse, not just JsonParseException, leads to the
                        // ticker retry.
                        gson.fromJson(obj["payload"], FlexModuleMoreTopic::class.java)
                    } catch (e : Throwable) {
                        Timber.e(e, "Error deserializing FlexModuleMoreTopic, trying FlexModuleMoreTopicTicker")
                        gson.fromJson(obj["payload"], FlexModuleMoreTopicTicker::class.java)
                    }
                }
                "LINK-BOX" -> return gson.fromJson(obj["payload"], FlexModuleLinkBox::class.java)
            }
        }
        // Reached for any "type" other than text or flexmodule, and for a flexmoduleType that no
        // branch names.
        return null
    }

}

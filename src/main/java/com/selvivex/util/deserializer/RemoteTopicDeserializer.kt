/*
 * Picks the topic subclass for a JSON topic object by its "type" string: "loveis" and "horoscope"
 * get their own classes and any other value becomes a RemoteRessortTopic, so there is no empty
 * fallback.
 */
package com.selvivex.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.selvivex.data.model.remote.topic.BaseRemoteTopic
import com.selvivex.data.model.remote.topic.RemoteHoroscopeTopic
import com.selvivex.data.model.remote.topic.RemoteLoveIsTopic
import com.selvivex.data.model.remote.topic.RemoteRessortTopic
import java.lang.reflect.Type

/**
 * Custom Deserializer for [BaseRemoteTopic]s, any topic type other than loveis and horoscope
 * is returned as a [RemoteRessortTopic]; missing json returns a [RemoteHoroscopeTopic]
 */
class RemoteTopicDeserializer : JsonDeserializer<BaseRemoteTopic> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): BaseRemoteTopic {
        // A null element yields a default RemoteHoroscopeTopic, not a ressort topic.
        if (json == null) return RemoteHoroscopeTopic()

        // A missing "type" field throws here instead of falling through to the ressort branch.
        val topicType = json.asJsonObject.get("type").asString
        return when (topicType) {
            "loveis" -> context.deserialize<RemoteLoveIsTopic>(json.asJsonObject, RemoteLoveIsTopic::class.java)
            "horoscope" -> context.deserialize<RemoteHoroscopeTopic>(json.asJsonObject, RemoteHoroscopeTopic::class.java)
            else -> context.deserialize<RemoteRessortTopic>(json.asJsonObject, RemoteRessortTopic::class.java)
        }
    }
}

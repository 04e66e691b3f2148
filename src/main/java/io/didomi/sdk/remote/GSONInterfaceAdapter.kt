package io.didomi.sdk.remote

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * A TypeAdapter that maps abstract types to their concrete versions so
 * they can be unmarshalled by GSON
 */
internal class GSONInterfaceAdapter<T>(targetClass: Class<*>) : JsonSerializer<T>, JsonDeserializer<T> {

    // Only used for deserialization
    private val targetClass: Class<*> = targetClass

    override fun serialize(jsonElement: T, type: Type, jsonSerializationContext: JsonSerializationContext): JsonObject {
        // Serialization is not supported: always returns an empty object
        return JsonObject()
    }

    /**
     * Delegates to the context with targetClass as the concrete type; asJsonObject throws for any
     * element that is not a JSON object.
     */
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): T {
        return jsonDeserializationContext.deserialize(jsonElement.asJsonObject, targetClass)

    }
}

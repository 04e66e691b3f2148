/*
 * Chooses the concrete UserAuth class for a JSON object from the key sets that hasAllKeys reports,
 * then hands the same object back to Gson to build that class. An object without "id" is rejected
 * before any key set is checked.
 */
package io.didomi.sdk.user.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.didomi.sdk.hasAllKeys
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthWithEncryptionParams
import io.didomi.sdk.user.model.UserAuthWithHashParams
import io.didomi.sdk.user.model.UserAuthWithoutParams
import java.lang.reflect.Type

class UserAuthDeserializer : JsonDeserializer<UserAuth> {

    companion object {
        private val ENCRYPTION_FIELDS = arrayOf("algorithm", "secretId", "initializationVector")
        private val HASH_FIELDS = arrayOf("algorithm", "secretId", "digest")
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserAuth {
        val jsonObject = json.asJsonObject
        if (!jsonObject.has("id")) {
            throw JsonParseException("Invalid UserAuth JSON")
        }

        // Encryption is checked first, so an object that has algorithm, secretId,
        // initializationVector and digest becomes encryption params, not hash params.
        return if (jsonObject.hasAllKeys(*ENCRYPTION_FIELDS)) {
            context.deserialize(jsonObject, UserAuthWithEncryptionParams::class.java)
        } else if (jsonObject.hasAllKeys(*HASH_FIELDS)) {
            context.deserialize(jsonObject, UserAuthWithHashParams::class.java)
        } else if (typeOfT == UserAuth::class.java) {
            context.deserialize(jsonObject, UserAuthWithoutParams::class.java)
        } else {
            throw JsonParseException("Invalid UserAuthParams JSON")
        }
    }
}

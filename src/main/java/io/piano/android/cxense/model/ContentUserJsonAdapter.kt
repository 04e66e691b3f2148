/*
 * Converts ContentUser to and from JSON with the keys "ids" (a String-to-String map) and "likes"
 * and "dislikes" (nullable UserPreference objects). fromJson reads every key first, then builds a
 * ContentUser with its no-argument constructor and assigns only the properties whose keys were
 * present, so absent keys keep the object's own initial values.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ContentUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids", "likes", "dislikes")

  /**
   * Built from a parameterized Map<String, String> type so Moshi resolves a map adapter with
   * String keys and values.
   */
  private val mutableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "ids")

  private val nullableUserPreferenceAdapter: JsonAdapter<UserPreference?> = moshi.adapter(UserPreference::class.java, emptySet(), "likes")

  override fun toString(): String = buildString (32) {
      append("GeneratedJsonAdapter(").append("ContentUser").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentUser {
    var ids: kotlin.collections.Map<kotlin.String, kotlin.String>? = null
    var likes: UserPreference? = null
    var dislikes: UserPreference? = null
    reader.beginObject()
    var ids_set: Boolean = false
    var likes_set: Boolean = false
    var dislikes_set: Boolean = false
    var set: Set<String?> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmp_ids: kotlin.collections.Map<kotlin.String, kotlin.String>? = mutableMapOfNullableKNullableVAdapter.fromJson(reader)
          // Unlike likes and dislikes, a null "ids" is an error; its message is collected and the
          // read then fails below with JsonDataException.
          if (tmp_ids == null) {
            set += Util.unexpectedNull("ids", "ids", reader).message
          } else{

            ids = tmp_ids
            ids_set = true
          }
        }
        1 -> {
          likes = nullableUserPreferenceAdapter.fromJson(reader)
          likes_set = true
        }
        2 -> {
          dislikes = nullableUserPreferenceAdapter.fromJson(reader)
          dislikes_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (set.isNotEmpty()) {
      throw JsonDataException(set.joinToString("\n"))
    }
    val user = ContentUser()

    // The *_set flags separate an absent key from a key present with null: {"likes":null} sets
    // likes to null, while {} leaves likes untouched. The !! on ids holds because ids_set becomes
    // true only after a non-null map was stored.
    if(ids_set) {
      user.ids = ids!!
    }
    if(likes_set) {
      user.likes = likes
    }
    if(dislikes_set) {
      user.dislikes = dislikes
    }
    return user
  }

  override fun toJson(writer: JsonWriter, value_: ContentUser?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are written every time; for a null likes or dislikes, whether the key appears
    // depends on the writer's serializeNulls setting.
    writer.name("ids")
    mutableMapOfNullableKNullableVAdapter.toJson(writer, value_.ids)
    writer.name("likes")
    nullableUserPreferenceAdapter.toJson(writer, value_.likes)
    writer.name("dislikes")
    nullableUserPreferenceAdapter.toJson(writer, value_.dislikes)
    writer.endObject()
  }
}

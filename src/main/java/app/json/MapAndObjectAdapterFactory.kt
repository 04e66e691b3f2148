/*
 * Moshi factory that matches the requested type exactly: JsonRecord and Any each get a wrapping
 * adapter built from other Moshi adapters, and every other type is declined.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import model.JsonRecord

/**
 * Supplies adapters for [JsonRecord] and for plain objects.
 */
class MapAndObjectAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi) : JsonAdapter<*>? {
        return when (type) {
            JsonRecord::class.java -> {
                // Builds the element type List<String>, which is nested into Map<String,
                // List<String>> below.
                val mapType = Types.newParameterizedType(List::class.java, String::class.java)
                val map = Types.newParameterizedType(
                    Map::class.java, String::class.java, mapType
                )
                val mapAdapter = moshi.adapter<Map<String, List<String>>>(map)
                return UnsupportedMapAdapter(mapAdapter)
            }
            Any::class.java -> {
                // nextAdapter skips this factory, so asking for Any here does not loop back into
                // create.
                val objectAdapter = moshi.nextAdapter<Any>(this, Any::class.java, annotations)
                val longAdapter = moshi.adapter<Long>(Long::class.java)
                return ObjectAndLongAdapter(objectAdapter, longAdapter)
            }
            else -> {
                // Returning null lets Moshi try its later factories for this type.
                null
            }
        }
    }

}

/*
 * Holds a push notification's routing data and passes it between Android components as a
 * Parcelable. The create factory removes the query string from a URL, keeping the base URL and
 * copying the five UTM values into their own fields. writeToParcel and CREATOR must write and read
 * the same fields in the same order. The nullable id is preceded by a presence flag.
 */
package com.selvivex.data.model.local

import android.os.Parcel
import android.os.Parcelable
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

data class Push(
    val id: Long? = null,
    val channelPath: String? = null,
    val type: Int,
    val url: String? = null,
    val notificationId: String? = null,

    // UTM parameters that may also be in push url
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmTerm: String? = null,
    val utmContent: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Push> {
            override fun newArray(size: Int) = arrayOfNulls<Push>(size)

            // Reads fields in the order writeToParcel writes them. A leading 0 means id was null,
            // so no long follows.
            override fun createFromParcel(parcel: Parcel) = Push(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                utmSource = parcel.readString(),
                utmMedium = parcel.readString(),
                utmCampaign = parcel.readString(),
                utmTerm = parcel.readString(),
                utmContent = parcel.readString(),
            )
        }

        private const val KEY_UTM_SOURCE = "utm_source"
        private const val KEY_UTM_MEDIUM = "utm_medium"
        private const val KEY_UTM_CAMPAIGN = "utm_campaign"
        private const val KEY_UTM_TERM = "utm_term"
        private const val KEY_UTM_CONTENT = "utm_content"

        @Throws(UnsupportedEncodingException::class)
        fun create(
            id: Long?,
            channelPath: String?,
            type: Int,
            url: String?,
            notificationId: String?
        ): Push {
            val push = Push(id, channelPath, type, url, notificationId)
            // Without a "?" the push is returned as built, with the full url and null UTM fields.
            return if (url != null && url.contains("?")) {
                val queryString = url.split("?")[1]
                // Keys without "=" map to null. With toMap, a repeated key keeps its last value.
                // Example: "a?utm_source=x&foo" gives {utm_source=x, foo=null}.
                val parameters = queryString.split("&").map {
                    val split = it.split("=")
                    split[0] to split.getOrNull(1)
                }.toMap()

                push.copy(
                    url = url.split("?")[0],
                    utmSource = parameters[KEY_UTM_SOURCE],
                    utmMedium = parameters[KEY_UTM_MEDIUM],
                    utmCampaign = parameters[KEY_UTM_CAMPAIGN]?.let { URLDecoder.decode(it, "UTF-8") },
                    utmTerm = parameters[KEY_UTM_TERM],
                    utmContent = parameters[KEY_UTM_CONTENT]
                )
            } else {
                push
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 and then the value, or 0 alone when id is null, matching the flag check in
        // createFromParcel.
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(channelPath)
        dest.writeInt(type)
        dest.writeString(url)
        dest.writeString(notificationId)
        dest.writeString(utmSource)
        dest.writeString(utmMedium)
        dest.writeString(utmCampaign)
        dest.writeString(utmTerm)
        dest.writeString(utmContent)
    }
}

/*
 * Parses the JSON "ads" array into stories, marks each one as an ad, and carries the list across
 * Parcels. The parcel form is a presence flag, then the count, then each story written by its own
 * writeToParcel. The reading side depends on that same order.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.StoryType
import kotlinx.parcelize.parcelableCreator
import org.json.JSONObject

data class AdsResponse(
    val ads: List<Story>? = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsResponse> = object : Parcelable.Creator<AdsResponse> {
            override fun createFromParcel(source: Parcel): AdsResponse {
                // A leading 0 marks a null list; otherwise the size and the stories follow
                val ads = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Story>(size)
                    repeat(size) {
                        // Each story is rebuilt by the parcelize creator for Story, so Story's own
                        // parcel layout must match what its writeToParcel writes.
                        list.add(parcelableCreator<Story>().createFromParcel(source))
                    }
                    list
                }
                return AdsResponse(
                    ads = ads
                )
            }

            override fun newArray(size: Int): Array<AdsResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(json: JSONObject): AdsResponse {
            // getJSONArray throws JSONException when "ads" is missing or not an array; an empty
            // array yields an empty list, not null.
            val jsonArray = json.getJSONArray("ads")
            val ads = ArrayList<Story>()
            for (i in 0 until jsonArray.length()) {
                ads.add(Story.fromJson(jsonArray.getJSONObject(i)))
            }

            // The type is set after parsing, so whatever Story.fromJson assigned is overwritten
            // with AD.
            ads.forEach { it.storyType = StoryType.AD }

            return AdsResponse(ads)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the nullable property to non-null after the
        // check.
        val ads = ads
        if (ads == null) {
            dest.writeInt(0)
            return
        }
        // For two stories the parcel holds 1, 2, then the first story's fields, then the second
        // story's.
        dest.writeInt(1)
        dest.writeInt(ads.size)
        for (story in ads) {
            story.writeToParcel(dest, flags)
        }
    }
}

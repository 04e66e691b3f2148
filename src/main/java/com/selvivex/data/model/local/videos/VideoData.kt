/*
 * Parcelable pair of an optional video URI and title.
 */
package com.selvivex.data.model.local.videos

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class VideoData(
    var uri: VideoUri? = null,
    var title: String? = null) : Parcelable

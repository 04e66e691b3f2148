package io.didomi.sdk

import android.os.Parcelable

/**
 * Something done with the user's data that the notice describes: a purpose, a special purpose, a
 * feature, a special feature or a data category.
 */
interface DataProcessing : Parcelable {
    val id: String
    val iabId: String?
    var name: String
    var description: String
    var descriptionLegal: String?
    var illustrations: List<String>?
}

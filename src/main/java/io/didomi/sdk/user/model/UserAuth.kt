/*
 * Common contract: every user auth value is parcelable and has an id.
 */
package io.didomi.sdk.user.model

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
interface UserAuth: Parcelable {

    val id: String

    companion object {
        const val SUFFIX_SEPARATOR = "#"
    }

}

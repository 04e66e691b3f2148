/*
 * A Picasso callback that ignores success and only logs a verbose message when an image load
 * fails.
 */
package com.valtalia.nativesearchkit

import android.util.Log
import com.squareup.picasso.Callback

internal class ImageErrorLogger : Callback {
    override fun onSuccess() {}

    override fun onError(e: Exception) {
        Log.v("SearchAdapter", "Could not fetch image")
    }
}

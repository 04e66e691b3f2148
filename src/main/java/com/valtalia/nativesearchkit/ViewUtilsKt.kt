/*
 * View extension helpers: a Picasso loader that tries the cache before the network, and a rounded
 * background with a border.
 */
package com.valtalia.nativesearchkit

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * The first request runs with NetworkPolicy.OFFLINE and so is served only from cache. A second,
 * network request with NO_CACHE is made only when the first fails, and any failure of that second
 * request is just logged.
 */
internal fun ImageView.loadImage(imageUrl: String) {
    // Try to load the image from the cache first
    Picasso.get()
        .load(imageUrl)
        .networkPolicy(NetworkPolicy.OFFLINE)
        .fit()
        .placeholder(R.drawable.ic_search_placeholder)
        .into(this, object : Callback {
            override fun onSuccess() {
                Log.d("SearchAdapter", "found image on cache :)")
            }

            override fun onError(e: Exception) {
                // Try again only if the previous request fails with error
                Picasso.get()
                    .load(imageUrl)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .fit()
                    .placeholder(R.drawable.ic_search_placeholder)
                    .into(this@loadImage, ImageErrorLogger())
            }
        })
}

internal fun View.setRoundedBackground(backgroundColor: Int, borderColor: Int) {
    val shape = GradientDrawable()
    // The eight values are the x and y radii for each of the four corners, so every corner gets a
    // 16-pixel radius.
    shape.cornerRadii = floatArrayOf(16f, 16f, 16f, 16f, 16f, 16f, 16f, 16f)
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(backgroundColor)
    // The border width of 3 is in raw pixels, not density-independent units.
    shape.setStroke(3, borderColor)
    background = shape
}

/*
 * Wraps Picasso's blocking image download in a Single that runs on the IO scheduler.
 */
package com.selvivex.util.extensionfunctions

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Loads a Bitmap using Picasso
 */
fun Context.loadWithPicasso(url: String) = Single.create<Bitmap> {
    try {
        it.onSuccess(Picasso.get().load(url).get())
    } catch (e: IOException) {
        // Only IOException is caught here and passed to the subscriber as an error.
        it.onError(e)
    }
}.subscribeOn(Schedulers.io())

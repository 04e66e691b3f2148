/*
 * Prints a bitmap through the AndroidX print helper, or saves it as a PNG in the app cache and
 * returns a content Uri for sharing. The save path reports IO errors as a failed Result rather
 * than throwing.
 */
package com.valtalia.enews.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.print.PrintHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ShareImageUtil {

  fun printImage(
      context: Context,
      bitmap: Bitmap,
      jobName: String = "Print image",
      scaleModeFit: Boolean = true
  ) {
    val printHelper = PrintHelper(context)
    // FIT keeps the whole image on the page; FILL fills the page and may crop the edges.
    printHelper.scaleMode = if (scaleModeFit) PrintHelper.SCALE_MODE_FIT else PrintHelper.SCALE_MODE_FILL
    printHelper.printBitmap(jobName, bitmap)
  }

  fun saveImage(context: Context, image: Bitmap, name: String = "shared_image.png"): Result<Uri> {
    return try {
      val imagesFolder = File(context.cacheDir, "images")
      if (!imagesFolder.exists()) imagesFolder.mkdirs()

      // A fixed name means each save overwrites the previous file with that name.
      val file = File(imagesFolder, name)
      FileOutputStream(file).use {
        // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
        image.compress(Bitmap.CompressFormat.PNG, 90, it)
        it.flush()
      }
      // FileProvider throws IllegalArgumentException if no provider with this authority covers the
      // cache images path; only IOException becomes a failed Result.
      val authority = "${context.packageName}.provider"
      Result.success(FileProvider.getUriForFile(context, authority, file))
    } catch (e: IOException) {
      Result.failure(e)
    }
  }
}

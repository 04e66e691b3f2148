package com.valtalia.enews.reader

import android.graphics.Bitmap
import android.util.Log

import com.valtalia.enews.util.FileManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Write the snapshot [Bitmap] to the images directory on device and
 * return a file Uri of it for sharing
 *
 * @param bitmap the snapshot to write, may be null
 * @return String - file Uri of the bitmap snapshot, or null if nothing was written
 */
internal fun PagesFragment.writeSnapshotFile(bitmap: Bitmap?): String? {
    val cacheDir = FileManager.getInstance().getFile("images")
    var uri: String? = null
    //Specify the File Paths for sharing.
    try {
        if (bitmap != null) {
            cacheDir.mkdirs()
            // The file name is fixed, so each snapshot overwrites the previous one.
            val internalImage = File(cacheDir, "snapshot_image.png")
            FileOutputStream(internalImage).use { imageOut ->
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut)
                imageOut.flush()
            }
            uri = "file://${internalImage.absolutePath}"
        }
    } catch (e: IOException) {
        Log.d(TAG, "IOException while trying to write file for sharing: " + e.message)
    }

    // Null when bitmap is null or writing the file throws an IOException.
    return uri
}

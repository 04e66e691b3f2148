/*
 * Writes the given bitmap as a PNG into the file manager's images folder on the IO dispatcher. It
 * returns a file URI string, or null when the bitmap is null or writing throws an IOException.
 */
package com.valtalia.enews.reader

import android.graphics.Bitmap
import android.util.Log
import com.valtalia.enews.util.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class SnapshotImageWriter(
    private val bitmap: Bitmap?,
    private val fragment: PagesFragment
) {
    suspend operator fun invoke(): String? = withContext(Dispatchers.IO) {
        val mediaStorage: File = FileManager.getInstance().getFile("images")
        var path: String? = null
        try {
            if (bitmap != null) {
                mediaStorage.mkdirs()
                // Every call uses this same name, so each snapshot overwrites the previous one.
                val file = File(mediaStorage, "snapshot_image.png")
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
                // The path is set only after the stream closes, so a failed write leaves it null.
                path = "file://" + file.absolutePath
            }
        } catch (e: IOException) {
            Log.d(fragment.TAG, "IOException while trying to write file for sharing: " + e.message)
        }
        path
    }
}

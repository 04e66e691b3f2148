/*
 * Prepares page images for sharing. It keeps a list of selected page indexes and writes downscaled
 * JPEG copies of page images into a per-issue temp folder named from the issue id plus "_share",
 * returning a file URI. initiate clears the selection, then deletes and recreates that folder,
 * which the output files are written into. Generation reads the source twice, once for its bounds
 * and once for a subsampled decode, then scales to the configured share width.
 */
package com.valtalia.enews.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.Page
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.FileManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

enum class PageSharingManager {
    INSTANCE;
    /**
     * Indexes stay in insertion order and duplicates are kept.
     */
    private val mSelectedIndexes = mutableListOf<Int>()

    private fun getTempImageFile(
        issueId: String,
        pName: String
    ): File {
        return File(
            FileManager.getInstance()
                .getTempPath(issueId + "_share"), pName
        )
    }

    fun addSelectedPageIndex(selectedIndex: Int) {
        mSelectedIndexes.add(selectedIndex)
    }

    fun getSelectedPageIndexes(): List<Int> {
        // Returns this same list, so callers see later adds and clears.
        return mSelectedIndexes
    }

    fun getTempImageUri(
        issue: Issue,
        page: Page
    ): Uri? {
        // Without an image name there is nothing to read and no temp file name.
        if (page.pageImage == null) {
            Log.w(TAG, "page image name is null")
            return null
        }

        Log.d(TAG, "started image information gathering image: " + page.pageImage)
        val output: Bitmap
        try {
            val pageFile = issue.getFile(page.pageImage)
            var input: InputStream = FileInputStream(pageFile)

            // The first pass reads only the width and height; the stream is consumed, so it is
            // closed and reopened for the real decode.
            val boundsOptions = BitmapFactory.Options()
            boundsOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, boundsOptions)
            input.close()

            val w = boundsOptions.outWidth
            val h = boundsOptions.outHeight
            Log.d(
                TAG,
                "started image output size calculation for image: " + page.pageImage
            )
            val output_w: Int
            // Digital issues and spreads get double the share width.
            if (issue.isDigital || page.isSpread) {
                output_w =
                    CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().shareImageContentWidth * 2
            } else {
                output_w = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().shareImageContentWidth
            }
            // The height keeps the source aspect, e.g. a 2000x3000 source with width 600 gives
            // ceil(1.5 * 600) = 900.
            val output_h = Math.ceil((h.toFloat() / w * output_w).toDouble()).toInt()

            input = FileInputStream(pageFile)
            val optionsDecode = BitmapFactory.Options()
            // Sampling by the whole-number ratio cuts memory before exact scaling. E.g. 2000x3000
            // to 600x900 gives max(3, 3) = 3. A source smaller than the target gives 0, which
            // decodes at full size.
            optionsDecode.inSampleSize = Math.max(w / output_w, h / output_h)
            val tempImg = BitmapFactory.decodeStream(input, null, optionsDecode)
            input.close()
            if (tempImg == null) {
                Log.w(TAG, "page image could not be decoded: " + page.pageImage)
                return null
            }

            // The matrix fits the decoded image inside output_w x output_h while keeping its
            // aspect ratio.
            val matrix = Matrix()
            matrix.setRectToRect(
                RectF(
                    0f, 0f,
                    tempImg!!.width.toFloat(), tempImg.height.toFloat()
                ),
                RectF(
                    0f, 0f,
                    output_w.toFloat(), output_h.toFloat()
                ),
                Matrix.ScaleToFit.CENTER
            )

            val values = FloatArray(9)
            matrix.getValues(values)
            // Its scale factors size the final bitmap, e.g. a 666x1000 decode into 600x900 scales
            // by 0.9 to 599x900.
            val scaleWidth = values[Matrix.MSCALE_X]
            val scaleHeight = values[Matrix.MSCALE_Y]

            Log.d(TAG, "started image scaling for image: " + page.pageImage)
            output = Bitmap.createScaledBitmap(
                tempImg,
                (tempImg.width * scaleWidth).toInt(),
                (tempImg.height * scaleHeight).toInt(),
                false
            )
        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
            return null
        }

        try {
            val issueId: String = issue.id
            val outputFile = getTempImageFile(issueId, page.pageImage!!)
            // The file is named after the page image, so an image already written for this page is
            // reused rather than rewritten.
            if (!outputFile.exists()) {
                Log.d(
                    TAG,
                    "generating temporary image with name:$outputFile"
                )
                val fileOutputStream = FileOutputStream(outputFile)
                output.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.close()
            }

            return Uri.parse("file://" + outputFile.absolutePath)
        } catch (ex: Exception) {
            // Any failure while writing, such as a missing temp folder, is logged and the method
            // falls through to return null.
            Log.e(TAG, "failed to create output file:" + ex.message, ex)
        }

        return null
    }

    fun initiate(issueId: String) {
        // The selection is cleared before the folder is rebuilt, so a new issue starts with no
        // selected pages.
        reset()

        Log.d(
            TAG,
            "deleting cache folder for issue: $issueId"
        )
        FileManager.getInstance().deleteTemp(issueId + "_share")
        // The folder is recreated after the delete so that later output files have a place to be
        // written.
        val tempDir: File = File(FileManager.getInstance().getTempPath(issueId + "_share"))
        if (!tempDir.exists()) {
            Log.d(
                TAG,
                "creating cache folder for issue: $issueId"
            )
            tempDir.mkdir()
        }
    }

    fun reset() {
        mSelectedIndexes.clear()
    }

    companion object {
        private val TAG = PageSharingManager::class.java.name
    }
}

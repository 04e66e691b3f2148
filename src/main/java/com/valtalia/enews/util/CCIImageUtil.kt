/*
 * Loads locally stored images, located through FileManager, at a reduced sample size so they fit a
 * display size. getBitmapInSafeMode first reads only the bounds via getImagePropertiesSafeMode and
 * derives a requested width and height from the display size. It then asks calculateInSampleSize
 * for a power-of-two subsampling factor and decodes the file with it. setImageInImageViewSafeMode
 * puts the result into an ImageView or logs when nothing could be decoded.
 */
package com.valtalia.enews.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView

object CCIImageUtil {
    private val TAG = CCIImageUtil::class.java.name

    /**
     * Ratio of display to image size, so a 4000-wide image on a 1000-wide display gives 0.25.
     */
    private fun calculateDimensionRatio(
        imageDimension: Int,
        screenDimension: Int,
    ): Float = screenDimension.toFloat() / imageDimension

    /**
     * Multiplies back and truncates, so the request comes out at about the display dimension: 4000
     * times 0.25 gives 1000.
     */
    private fun calculateDimensionToRequest(
        imageOriginalWidth: Int,
        ratio: Float,
    ): Int = (imageOriginalWidth * ratio).toInt()

    /**
     * Loads the image from the local storage, subsampled to fit the display size.
     * This will make sure that the image is not upscalled
     */
    @JvmStatic
    fun getBitmapInSafeMode(
        imageUrl: String?,
        displayWidth: Int,
        displayHeight: Int,
    ): Bitmap? {
        val options: BitmapFactory.Options? = getImagePropertiesSafeMode(imageUrl)
        var bmp: Bitmap? = null
        // Bounds of zero or less mean the file could not be read as an image, so nothing is
        // decoded and null is returned.
        if (options != null && options.outWidth > 0 && options.outHeight > 0) {
            val decodeOptions = BitmapFactory.Options()
            val widthScalingFactor =
                calculateDimensionRatio(options.outWidth, displayWidth)
            decodeOptions.inSampleSize =
                calculateInSampleSize(
                    options,
                    calculateDimensionToRequest(options.outWidth, widthScalingFactor),
                    calculateDimensionToRequest(
                        options.outHeight,
                        calculateDimensionRatio(
                            options.outHeight,
                            displayHeight,
                        ),
                    ),
                )
            bmp =
                BitmapFactory.decodeFile(
                    FileManager.getInstance().getPath(
                        imageUrl,
                    ),
                    decodeOptions,
                )
        }
        return bmp
    }

    /**
     *  Reads the image dimensions without decoding the pixels.
     *  Exceptions while reading are logged and not rethrown.
     *  @return [BitmapFactory.Options] holding the image bounds.
     */
    @JvmStatic
    fun getImagePropertiesSafeMode(imageUrl: String?): BitmapFactory.Options? {
        var imagePropertiesOptions: BitmapFactory.Options? = null
        try {
            imagePropertiesOptions =
                BitmapFactory.Options()
            // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without allocating
            // pixels. The options object is returned even when reading threw, so callers must
            // check the bounds themselves.
            imagePropertiesOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(
                FileManager.getInstance().getPath(
                    imageUrl,
                ),
                imagePropertiesOptions,
            )
        } catch (ex: Exception) {
            Log.w(
                TAG,
                "Exception occured during getting imageProperties : ",
                ex,
            )
        }
        return imagePropertiesOptions
    }

    @JvmStatic
    fun setImageInImageViewSafeMode(
        imageUrl: String,
        imageView: ImageView,
        displayWidth: Int,
        displayHeight: Int,
    ) {
        val bmp: Bitmap? =
            getBitmapInSafeMode(
                imageUrl,
                displayWidth,
                displayHeight,
            )
        if (bmp != null) {
            imageView.setImageBitmap(bmp)
        } else {
            Log.w(
                TAG,
                "Could not find or decode image with url : $imageUrl",
            )
        }
    }

    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        Log.d(
            TAG,
            "Bitmap actual width , height : $width , $height",
        )
        Log.d(
            TAG,
            "Bitmap requested width , height : $reqWidth , $reqHeight",
        )
        var inSampleSize = 1
        // Only images larger than the request are subsampled, and the factor doubles while half of
        // each dimension divided by it still meets the request. For 4000x3000 against 1000x800,
        // the halves are 2000 and 1500. The factor 1 passes and becomes 2. With 2, 1000 meets 1000
        // but 750 is below 800, so the result is 2.
        if (height > reqHeight || width > reqWidth) {
            try {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while (halfHeight / inSampleSize >= reqHeight &&
                    halfWidth / inSampleSize >= reqWidth
                ) {
                    inSampleSize *= 2
                }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "Got exception when image scalling : $e",
                )
                return inSampleSize
            }
        }
        Log.d(
            TAG,
            " inSampleSize : $inSampleSize",
        )
        return inSampleSize
    }
}

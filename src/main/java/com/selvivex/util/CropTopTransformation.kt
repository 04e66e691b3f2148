/*
 * Glide bitmap transformation that scales an image until it covers the requested size and keeps
 * the top edge. Any overflow is cut from the bottom and split between the left and right sides.
 */
package com.selvivex.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

object CropTopTransformation : BitmapTransformation() {
    private const val ID = "CropTopTransformation"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Reuses a pooled bitmap of the output size, falling back to ARGB_8888 when the source has
        // no config.
        val bitmap: Bitmap = pool.get(outWidth, outHeight, when (toTransform.getConfig() != null) {
            true -> toTransform.getConfig()
            else -> Bitmap.Config.ARGB_8888
        })
        bitmap.setHasAlpha(true)
        val widthPercentage = outWidth.toFloat() / toTransform.getWidth().toFloat()
        val heightPercentage = outHeight.toFloat() / toTransform.getHeight().toFloat()
        // The larger scale is chosen so both sides cover the output. For example, 100x200 into
        // 50x50 gives factors 0.5 and 0.25, so 0.5 is used and the image is drawn at 50x100.
        val factor = widthPercentage.coerceAtLeast(heightPercentage)
        val widthCrop = factor * toTransform.getWidth()
        val heightCrop = factor * toTransform.getHeight()
        val left = (outWidth - widthCrop) / 2
        // Anchoring at top 0 means the extra height, 50 px in that example, falls below the bitmap
        // and is cut off.
        val top = 0f
        val right: Float = left + widthCrop
        val bottom: Float = top  + heightCrop
        val destRect = RectF(left, top, right, bottom)

        bitmap.setDensity(toTransform.getDensity())
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, null, destRect, null)

        return bitmap
    }

    /**
     * The cache key is only the constant id, because the transformation takes no parameters.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }
}

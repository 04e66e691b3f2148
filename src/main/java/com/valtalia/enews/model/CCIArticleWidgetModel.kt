/*
 * Describes an embedded widget: its object size, resource paths and a preview image of its first
 * element. setFirstImage decodes the file at mOpsFilePath + mFirstElementResource and shrinks it
 * to half the object size, or records only that path when decoding fails. setOpsFilePath,
 * setFirstElementResource and both size setters must run before setFirstImage.
 */
package com.valtalia.enews.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils

import com.valtalia.enews.util.FileManager

class CCIArticleWidgetModel {

    private var mFirstElementResource: String? = null
    private var mOpsFilePath: String? = null
    private var mObjectWidth: Long = 0
    private var mObjectHeight: Long = 0
    var isDownloaded: Boolean = false
    var url: String? = null
    var resource: String? = null
    var firstElementImageUrl: String? = null
        private set
    var firstElementImage: Bitmap? = null
        private set

    /**
     * Float division, e.g. 800 by 600 gives about 1.333; a zero height yields Infinity or NaN.
     */
    val aspectRatio : Float
        get() {
            return mObjectWidth.toFloat() / mObjectHeight
        }

    fun setFirstElementResource(pFirstElementResource: String?) {
        mFirstElementResource = pFirstElementResource
    }

    fun setFirstImage() {
        // The file read is mOpsFilePath + mFirstElementResource.
        if (mFirstElementResource != null) {
            firstElementImage = BitmapFactory.decodeFile(FileManager.getInstance().getPath(mOpsFilePath + mFirstElementResource))

            if (firstElementImage != null) {
                // An 800 by 600 object gives a 400 by 300 thumbnail; a null thumbnail keeps the
                // full bitmap.
                val thumbnail = ThumbnailUtils.extractThumbnail(firstElementImage,
                        mObjectWidth.toInt() / 2, mObjectHeight.toInt() / 2)

                if (thumbnail != null) {
                    firstElementImage = thumbnail
                }
            } else {
                // When decoding fails the bitmap stays null and the path is exposed instead, which
                // isWidgetShowable also accepts.
                firstElementImageUrl = mOpsFilePath + mFirstElementResource
            }
        }
    }

    fun setObjectWidth(pObjectWidth: String) {
        // toLong throws NumberFormatException for non-numeric text.
        mObjectWidth = pObjectWidth.toLong()
    }

    fun setObjectHeight(pObjectHeight: String) {
        mObjectHeight = pObjectHeight.toLong()
    }

    fun setOpsFilePath(pOpsFilePath: String?) {
        mOpsFilePath = pOpsFilePath
    }

    companion object {
        private val TAG = CCIArticleWidgetModel::class.java.getName()
    }
}

/*
 * Parses one article image entry from JSON into file paths, caption data and dimensions, then
 * builds a JPEG thumbnail on demand. The constructor sets the OPS directory first, then reads
 * attributes, then content entries, and each step builds URLs by prefixing references with that
 * directory. createImageCaptionUrls can be called later to fill in captionUrl when the content
 * array gave none. readThumbnailImage decodes the full image once, keeps it in mImage, writes a
 * thumbnail file beside it if none exists, and decodes that file for the caller.
 */
package com.valtalia.enews.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import org.apache.commons.io.FilenameUtils
import com.valtalia.enews.util.CCIImageUtil
import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.FileManager
import com.valtalia.enews.util.HTMLParserUtil
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * This class is used for presenting a Image in the Article.
 */
class CCIArticleImageModel @Throws(JSONException::class) constructor(jsonObject: JSONObject, mOPSDirPath: String?) {
    companion object {
        @JvmStatic
        private val TAG = CCIArticleImageModel::class.java.name
    }

    /**
     * Size in pixels: an image with either side below this is decoded without subsampling.
     */
    private val IMAGE_HEIGHT_WIDTH_THRESHOLD = 600

    /**
     * Filled by readThumbnailImage; once set, later calls skip decoding the source image.
     */
    private var mImage: Bitmap? = null
    /**
     * Stays -1 unless the "ObjectHeight" attribute is present.
     */
    private var mObjectHeight: Long = -1
    private var mObjectWidth: Long = -1
    /**
     * Joined to references by plain string concatenation, so a null value yields paths starting
     * with "null".
     */
    private var mOpsFilePath: String? = null
    private var mThumbnailResourceName: String? = null

    var caption: String? = null
    var contextual: Boolean = false
    var captionUrl: String? = null
        private set
    var imageUrl: String? = null
        private set
    var mCaptionHtml: String? = null
    var mResource: String? = null
    var lastRev: String = ""

    init {
        setOpsFilePath(mOPSDirPath)
        // At this point mCaptionHtml is still null, so setResource cannot set captionUrl during
        // construction.
        parseAttributes(jsonObject)
        parseContents(jsonObject)
    }

    private fun generateThumbnailImage() {
        try {
            val file = FileOutputStream(FileManager.getInstance().getFile(mOpsFilePath + mThumbnailResourceName))

            // Writes at JPEG quality 90 and relies on mImage being already decoded by
            // readThumbnailImage.
            mImage!!.compress(Bitmap.CompressFormat.JPEG, 90, file)

            file.close()
        } catch (fileNotFound: FileNotFoundException) {
            Log.e(TAG, "thumbnail image not found with name:" + mThumbnailResourceName, fileNotFound)
        } catch (ioException: IOException) {
            Log.e(TAG, "failed to create thumbnail image with name:" + mThumbnailResourceName, ioException)
        }

    }

    /**
     * Example: "img/photo.png" becomes "img/photo_thumbnail.jpeg"; a name with no dot, or only a
     * leading dot, gets no suffix removed.
     */
    private fun generateThumbnailResourceName() {
        val currentImageName = mResource!!
        val suffixIndex = currentImageName.lastIndexOf('.')
        var suffix: String
        if (suffixIndex > 0) {
            suffix = currentImageName.substring(suffixIndex)
        } else {
            suffix = ""
        }
        val tempImageName = currentImageName.replace(suffix, "")
        mThumbnailResourceName = tempImageName + "_thumbnail.jpeg"

    }

    /**
     * True if either side is small, e.g. 1200x500 counts as small because 500 < 600.
     */
    private fun ifImageLessThanThreshold(bitmapOptions: BitmapFactory.Options): Boolean {
        return bitmapOptions.outHeight < IMAGE_HEIGHT_WIDTH_THRESHOLD || bitmapOptions.outWidth < IMAGE_HEIGHT_WIDTH_THRESHOLD
    }

    @Throws(JSONException::class)
    private fun parseAttributes(pJsonObject: JSONObject) {
        // A missing "attributes" object throws JSONException and aborts construction.
        val attributeJsonObject = pJsonObject.getJSONObject("attributes")
        // A JSON null for LastRev leaves lastRev as the empty string.
        if (attributeJsonObject.has("LastRev") && !attributeJsonObject.isNull("LastRev")) {
            lastRev = attributeJsonObject.getString("LastRev")
        }
        // "resource" is read from the top-level object, not from attributes.
        if (pJsonObject.has("resource")) {
            setResource(pJsonObject.getString("resource"))
        }
        if (attributeJsonObject.has("ObjectHeight")) {
            // Non-numeric text makes parseLong throw NumberFormatException out of the constructor.
            setObjectHeight(attributeJsonObject.getString("ObjectHeight"))
        }

        if (attributeJsonObject.has("ObjectWidth")) {
            setObjectWidth(attributeJsonObject.getString("ObjectWidth"))
        }

        if (attributeJsonObject.has("Caption")) {
            caption = attributeJsonObject.getString("Caption")
        }
    }

    @Throws(JSONException::class)
    private fun parseContents(pJsonObject: JSONObject) {
        // A missing "content" array throws JSONException.
        val contentJsonArray = pJsonObject.getJSONArray("content")
        var contentJsonObject: JSONObject
        val numberOfContents = contentJsonArray.length()

        for (i in 0..(numberOfContents - 1)) {
            contentJsonObject = contentJsonArray.getJSONObject(i)
            if (contentJsonObject.has("format")) {
                val reference = if (contentJsonObject.has("reference"))
                    contentJsonObject.getString("reference")
                else
                    ""

                // Entries with no reference, or an empty one, are skipped.
                if(!reference.isEmpty()) {
                    val formatName = contentJsonObject.getString("format")
                    when (formatName) {
                        "image/jpeg", "image/webp", "image/jpg", "image/png" -> {
                            setImageUrl(reference)
                            // Every image entry overwrites imageUrl, mResource and contextual, so
                            // the last image entry in the array wins.
                            contextual = contentJsonObject.has("type") && contentJsonObject.getString("type") == "Contextual"
                        }
                        "text/html" -> {
                            // Only HTML references containing "caption.html" are taken as the
                            // caption; other HTML entries are ignored.
                            if (reference.contains("caption.html")) {
                                setCaptionHtml(reference)
                                captionUrl = mOpsFilePath + reference
                            }
                        }
                        else ->
                            Log.w(TAG, "parseContents: Unknown content format : $formatName")
                    }
                }
            }
        }
    }


    /**
     * used to generate caption html if caption html is missing in the content array.
     * @param pHtml html content
     */
    fun createImageCaptionUrls(pHtml: String?) {
        // Runs only when no caption URL exists yet and there is a caption html reference or a
        // caption text to build one from.
        if (HTMLParserUtil.isEmpty(captionUrl) && (!HTMLParserUtil.isEmpty(mCaptionHtml) || !HTMLParserUtil.isEmpty(caption))) {
            // A caption HTML reference from the content array is used directly, with no file
            // written.
            if (mCaptionHtml != null && !mCaptionHtml!!.isEmpty()) {
                captionUrl = mOpsFilePath + mCaptionHtml
                return
            }

            var mCaptionHtmlName = ""
            // Builds a caption page from the article HTML with img tags removed: everything up to
            // and including <body>, then a caption div holding the caption text, then closing
            // tags.
            val deleteHtmlTag = HTMLParserUtil.deleteHtmlTag(pHtml, "img")
            var bodyIndex = deleteHtmlTag.indexOf("<body>")
            // If <body> is absent (index -1) or at index 0, no caption URL is produced.
            if (bodyIndex > 0) {
                bodyIndex += "<body>".length
                mCaptionHtmlName = deleteHtmlTag.substring(0, bodyIndex)
                mCaptionHtmlName = mCaptionHtmlName + "<div class=\"caption\">" +
                                                      "$caption</div></body></html>";

                val imageUrlName = FileManager.getInstance().getFile(imageUrl).name
                Log.d(TAG, "image file name:$imageUrlName")
                // Example: an image file "photo.jpg" gives "photo_caption.html" in the OPS
                // directory.
                val captionUrlTemp = FilenameUtils.getBaseName(imageUrlName) + "_caption.html"
                // An existing caption file is kept as is, so its first content stays.
                if (!FileManager.getInstance().getFile(mOpsFilePath + captionUrlTemp).exists()) {
                    FileBatchIO.write(mCaptionHtmlName, mOpsFilePath + captionUrlTemp)
                }
                captionUrl = mOpsFilePath + captionUrlTemp
            }
        }
    }

    fun getIMAGE_HEIGHT_WIDTH_THRESHOLD(): Int {
        return IMAGE_HEIGHT_WIDTH_THRESHOLD
    }

    fun hasCaption(): Boolean {
        // True when either the caption text or the caption URL is non-empty.
        return (caption != null && !caption!!.isEmpty() || captionUrl != null && !captionUrl!!.isEmpty())
    }

    fun hasResource(): Boolean {
        if (mResource == null)
            return false
        // A resource made only of whitespace or control characters counts as absent.
        return !mResource!!.trim { it <= ' ' }.isEmpty()
    }

    fun readThumbnailImage(): Bitmap? {
        if (mImage == null) {
            // Only outHeight and outWidth of this result are used; a null result throws at the !!
            // below.
            val decodingOptionForBitmapProperties = CCIImageUtil.getImagePropertiesSafeMode(imageUrl)
            var bitmapOptions: BitmapFactory.Options? = BitmapFactory.Options()
            bitmapOptions?.let {
                // Decodes at a quarter of each side, e.g. 2400x1600 becomes 600x400.
                it.inSampleSize = 4
            }


            val imagePath = FileManager.getInstance().getPath(imageUrl)

            // no under sampling for small images
            if (ifImageLessThanThreshold(decodingOptionForBitmapProperties!!)) {
                // Null options make decodeFile load the image at full size.
                bitmapOptions = null
            }

            mImage = BitmapFactory.decodeFile(imagePath, bitmapOptions)
            if (mImage == null)
                // On decode failure nothing is cached, so the next call tries again.
                return null
        }

        // The name is rebuilt on every call from mResource, which must be non-null here.
        generateThumbnailResourceName()

        if (!FileManager.getInstance().getFile(mOpsFilePath + mThumbnailResourceName).exists()) {
            generateThumbnailImage()
        } else {
            Log.d(TAG, "thumbnail:$mThumbnailResourceName" + " is available.")
        }

        val thumbnailImagePath = FileManager.getInstance().getPath(mOpsFilePath + mThumbnailResourceName)
        // Returns a new bitmap read from the thumbnail file, not the cached mImage.
        return BitmapFactory.decodeFile(thumbnailImagePath)
    }

    fun setCaptionHtml(pCaptionHtml: String?) {
        mCaptionHtml = pCaptionHtml

    }

    fun setImageUrl(imagePath: String) {
        mResource = imagePath
        // imageUrl always tracks mResource with the OPS directory prefixed.
        imageUrl = mOpsFilePath + mResource
    }

    fun setObjectHeight(pObjectHeight: String) {
        mObjectHeight = java.lang.Long.parseLong(pObjectHeight)
    }

    fun setObjectWidth(pObjectWidth: String) {
        mObjectWidth = java.lang.Long.parseLong(pObjectWidth)
    }

    fun setOpsFilePath(pOpsFilePath: String?) {
        mOpsFilePath = pOpsFilePath
    }

    fun setResource(pResource: String) {
        mResource = pResource
        // captionUrl is updated only when a non-blank caption HTML reference is already known.
        val cHTML = mCaptionHtml ?: return
        if (cHTML.trim { it <= ' ' }.isEmpty()) {
            return
        }
        captionUrl = mOpsFilePath + mCaptionHtml
    }
}

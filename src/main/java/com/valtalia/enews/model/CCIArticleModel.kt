/*
 * Holds one article's paths and text and splits its downloaded HTML into separate headline and
 * body HTML files. setResource fixes articleUrl from opsFilePath, createArticleHtmlString reads
 * that file once and adjusts the fontsizes.css path, and createHtmls derives both parts from that
 * cached string and writes them next to the article. The remaining checks (isFullyDownloaded,
 * isWidgetShowable) test for files on disk through FileManager. So opsFilePath must be set before
 * setResource, and createArticleHtmlString must run before createHtmls.
 */
package com.valtalia.enews.model

import android.util.Log

import org.apache.commons.io.FilenameUtils

import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.FileManager
import com.valtalia.enews.util.HTMLParserUtil

class CCIArticleModel {
    var originalArticleIndex: Int = 0
    var articleId: String? = null
    var jumpToArticleId: String? = null
    var pageId: String? = null
    var opsFilePath: String? = null
    var groupName: String? = null
    var groupPos: Int = 0
    var resourceHeaderHtmlFileName: String? = null
    var resourceBodyHtmlFileName: String? = null
    var cCIArticleWidgetModel: CCIArticleWidgetModel? = null
    var bodyText: String? = null

    var articleUrl: String? = null
        private set

    var headLineHtmlUrl: String? = null
        private set
    var bodyHtmlUrl: String? = null
        private set

    var headLine: String = ""

    var subHead: String = ""

    var articleHtmlString: String = ""
        private set

    private val mCCIArticleImageModels = ArrayList<CCIArticleImageModel>()
    private var mHeadLineHtml: String? = null
    private var mResource: String? = null
    private var mArticleHtmlWithoutImage: String? = null
    private var mBodyHtml: String? = ""

    var teaserText: String = ""
    var byLine: String = ""
    var onlineURL: String = ""


    fun setResource(pResource: String) {
        mResource = pResource
        // The URL is built once here and is not recomputed, so opsFilePath has to be assigned
        // before this call.
        articleUrl = opsFilePath + mResource
    }

    fun addCCIArticleImageModel(pCCIArticleImageModel: CCIArticleImageModel) {
        mCCIArticleImageModels.add(pCCIArticleImageModel)
    }

    fun createArticleHtmlString() {
        // Reads only when there is a URL and nothing is cached yet, so later calls reuse the first
        // result.
        if (!HTMLParserUtil.isEmpty(articleUrl) && HTMLParserUtil.isEmpty(articleHtmlString)) {
            val html: String? = FileBatchIO.readText(articleUrl)
            if (HTMLParserUtil.isEmpty(html)) {
                Log.e(TAG, "No html data found in:" + articleUrl)
                return
            }
            articleHtmlString = fixFontSizeCSSPathInHtml(html!!)
        }
    }

    /**
     * Body HTML is the article with images, captions and every heading tag group removed; the
     * result is checked for emptiness in createHtmls.
     */
    private fun createBodyHtml(pHtmlString: String) {
        var bodyHTMLString = removeImageFromArticleHtml(pHtmlString)

        // strip the head tags so only the body remains
        for (i in 0..4) {
            // Pass 0 removes the plain head group and the kicker group; passes 1 to 4 remove head1
            // to head4, e.g. i = 2 targets div.head2.taggroup-head.
            if (i == 0) {
                val deleteHeadTag = HTMLParserUtil.deleteHtmlTag(bodyHTMLString, "div.head.taggroup-head")
                if (deleteHeadTag != null) {
                    bodyHTMLString = HTMLParserUtil.deleteHtmlTag(deleteHeadTag,
                            "div.head_kicker.taggroup-head")
                }
            } else {
                val deleteHtmlTag = HTMLParserUtil.deleteHtmlTag(bodyHTMLString, "div.head" + i + ".taggroup-head")
                // When a deletion yields null, the previous string is kept.
                if(deleteHtmlTag != null) {
                    bodyHTMLString = deleteHtmlTag
                }
            }
        }

        mBodyHtml = bodyHTMLString
    }

    /**
     * Builds a minimal page that keeps the article's own head section and shows only headLine;
     * with an empty headLine, mHeadLineHtml is left as it was.
     */
    private fun createHeadHtml(pHtmlString: String) {
        if (!HTMLParserUtil.isEmpty(headLine)) {
            val startHtml = pHtmlString.indexOf("<body>")
            // indexOf gives -1 when "<body>" is absent, and a match at index 0 is also rejected.
            if (startHtml > 0) {
                // Adding 6, the length of "<body>", keeps the opening body tag: with "<body>" at
                // index 20 the prefix is characters 0 to 25.
                val htmlHead: String = pHtmlString.substring(0, startHtml+6)
                Log.d(TAG, "head html:" + htmlHead)
                mHeadLineHtml = (htmlHead + "<div class=\"taggroup-head\"><p>" + headLine
                        + "</p></div></body></html>")
            } else {
                Log.e(TAG, "head line html may not be correct.")
            }
        }

        Log.d(TAG, "alternative head html:" + mHeadLineHtml)
    }

    private fun fixFontSizeCSSPathInHtml(pHtml: String): String {
        var html = pHtml
        // Only when that relative stylesheet path appears does the rewrite happen, and then every
        // "../../" in the document is removed, not just the stylesheet's.
        if (html.indexOf("../../fontsizes.css") > 0) {
            html = html.replace("../../", "")
        }

        Log.d(TAG, "converted html:" + html)
        return html
    }

    /**
     * The stripped copy is also kept in mArticleHtmlWithoutImage.
     */
    private fun removeImageFromArticleHtml(pArticleHtmlString: String): String? {
        // delete images, then the image caption html
        mArticleHtmlWithoutImage = HTMLParserUtil.deleteHtmlTag(HTMLParserUtil.deleteHtmlTag(pArticleHtmlString, "img"), "div.caption")

        return mArticleHtmlWithoutImage
    }

    /**
     * Names come from the article file: "a12.html" gives "a12_headline.html" and "a12_body.html"
     * in opsFilePath. Existing files are not overwritten, but both URLs are set either way; false
     * only when articleUrl is empty.
     */
    private fun storeHeadAndBodyHtmlToFileSystem(): Boolean {
        if (!HTMLParserUtil.isEmpty(articleUrl)) {
            val fileName: String = FileManager.getInstance().getFile(articleUrl).name
            Log.d(TAG, "file name:" + fileName)
            val htmlName = FilenameUtils.removeExtension(fileName)

            val headLinePureFileName = htmlName + "_headline.html"
            val bodyHtmlPureFileName = htmlName + "_body.html"


            if (!FileManager.getInstance().getFile(opsFilePath + headLinePureFileName).exists()) {
                FileBatchIO.write(mHeadLineHtml, opsFilePath + headLinePureFileName)
            }

            if (!FileManager.getInstance().getFile(opsFilePath + bodyHtmlPureFileName).exists()) {
                FileBatchIO.write(mBodyHtml, opsFilePath + bodyHtmlPureFileName)
            }

            headLineHtmlUrl = opsFilePath + headLinePureFileName
            bodyHtmlUrl = opsFilePath + bodyHtmlPureFileName
            return true
        }

        Log.w(TAG, "failed to store head and body html to file system....")
        return false
    }

    fun createHtmls(): Boolean {
        // Nothing is regenerated when the package already names header and body resources or a
        // headline page was built earlier.
        if ((resourceBodyHtmlFileName != null && !resourceHeaderHtmlFileName.isNullOrEmpty())
                || !HTMLParserUtil.isEmpty(mHeadLineHtml)) {
            return true
        }

        if (!HTMLParserUtil.isEmpty(articleHtmlString)) {
            // Works on a copy of the cached article HTML.
            val pHtmlString : String = String(StringBuilder(articleHtmlString))

            createBodyHtml(pHtmlString)
            createHeadHtml(pHtmlString)

            if (HTMLParserUtil.isEmpty(mHeadLineHtml) || HTMLParserUtil.isEmpty(mBodyHtml)) {
                Log.e(TAG, "Headline html and/or body html wasn't created, may be due to wrong "
                        + "setup in newsgate or the digital driver. Article should be removed")
                return false
            }

            return storeHeadAndBodyHtmlToFileSystem()
        }

        return false
    }

    fun createWidgetUrl() {
        // Throws NullPointerException when no widget model has been assigned.
        cCIArticleWidgetModel!!.url = opsFilePath + cCIArticleWidgetModel!!.resource
    }

    fun createImageCaptionHtmls() {
        for (cCIArticleImageModel in mCCIArticleImageModels) {
            // Each image model receives the full article HTML, images included, to derive its
            // caption URLs.
            cCIArticleImageModel.createImageCaptionUrls(articleHtmlString)
        }
    }

    /**
     * Returns the backing list itself, so callers see models added later.
     */
    fun getCCIArticleImageModels(): List<CCIArticleImageModel> {
        return mCCIArticleImageModels
    }

    /**
     * Both resource URLs are plain concatenations with no null check on either part.
     */
    fun getResourceHeaderHtmlFileUrl() : String {
        return opsFilePath + resourceHeaderHtmlFileName
    }

    fun getResourceBodyHtmlFileUrl() : String {
        return opsFilePath + resourceBodyHtmlFileName
    }

    /**
     * The body file must exist. An image with a resource but no image file fails the check unless
     * it has a caption whose file exists; e.g. missing image plus present caption still counts as
     * downloaded.
     */
    fun isFullyDownloaded(): Boolean {
        val isBodyDownloaded : Boolean = FileManager.getInstance().getFile(articleUrl).exists()

        for (cCIArticleImageModel in mCCIArticleImageModels) {
            if (cCIArticleImageModel.hasResource()
                    && !FileManager.getInstance().getFile(cCIArticleImageModel.imageUrl).exists()) {
                if (!cCIArticleImageModel.hasCaption()
                        || !FileManager.getInstance().getFile(cCIArticleImageModel.captionUrl).exists()) {
                    return false
                }
            }
        }

        return isBodyDownloaded
    }

    /**
     * Needs a non-empty widget resource, the isDownloaded flag, the article file on disk, and
     * either a decoded first image or its fallback URL from setFirstImage.
     */
    fun isWidgetShowable(): Boolean {
        if (cCIArticleWidgetModel != null && cCIArticleWidgetModel!!.resource != null
                && cCIArticleWidgetModel!!.resource!!.length != 0) {
            if (!(cCIArticleWidgetModel!!.isDownloaded
                            && FileManager.getInstance().getFile(articleUrl).exists())) {
                return false;
            } else {
                if ((cCIArticleWidgetModel!!.firstElementImage == null && (cCIArticleWidgetModel!!.firstElementImageUrl == null
                                || cCIArticleWidgetModel!!.firstElementImageUrl!!.length == 0))) {
                    return false
                } else {
                    return true
                }
            }
        }

        return false
    }

    companion object {
        private val TAG = CCIArticleModel::class.java.getName()
    }
}

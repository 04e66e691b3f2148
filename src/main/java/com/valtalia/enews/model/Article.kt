/*
 * Builds a news article from one JSON object and keeps its text, resources, images, widget,
 * revision data and page geometry. The dummy constructor stores only the id. The full constructor
 * parses attributes first, so that lastRev exists before parseResources copies it into the
 * revision map and before createArticleHtmlReference appends it to the URL. parseContents then
 * sets htmlFile and articleUrl and reads the children. Contours and the normalized geometry divide
 * by the page size, so page must be assigned before parseContourList, normalizedBoundingRect or
 * calculateParentPageLogicalIndex are used. The download checks ask FileManager whether the files
 * under articleUrl and the image URLs exist.
 */
package com.valtalia.enews.model

import android.graphics.PointF
import android.graphics.RectF
import android.util.Log

import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.FileManager
import com.valtalia.enews.util.HTMLParserUtil

import org.jsoup.Jsoup

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Article {
    /**
     * Gets the article id.
     *
     * @return article id.
     */
    val id: String
    var parentIssueId: String? = null
    var header: String? = null
        private set
    var subHead: String? = null
        private set
    var teaserText: String = ""
        private set
    var byLine: String = ""
        private set
    var name: String? = null
        private set
    var imageFile: String? = null
        private set
    var group: ArticleGroup? = null
    var page: Page? = null
    var index = 0
    var groupPos = 0
    var articleUrl: String? = null
        private set
    private var jsonUrl: String? = null
    var htmlFile: String? = null
        private set
    var articleHtmlUrl: String? = null
        private set
    var articleHtmlString: String? = null
        private set

    var headHtmlFile: String? = null
        private set
    var bodyHtmlFile: String? = null
        private set

    var articleHeaderHtmlFile: String? = null
        private set
    var captionHtmlFile: String? = null
        private set
    var bodyText: String? = null
        private set
    var statisticsDescription: String? = null
        private set
    /**
     * Maps each resource key to the byte size parsed from the "resources" object; the first value
     * seen for a key is kept, and files exposes the same keys.
     */
    val fileSizes: MutableMap<String, Long> = HashMap()
    var onlineURL: String = ""
        private set
    var cCIArticleWidgetModel: CCIArticleWidgetModel? = null
    private val mCCIArticleImageModels: MutableList<CCIArticleImageModel> = ArrayList()
    val cCIArticleImageModels: List<CCIArticleImageModel>
        get() = mCCIArticleImageModels
    var mOPSDirPath: String? = null
        private set
    var lastRev: String = ""
    /**
     * Resource path to revision string: parseResources gives every resource the article's lastRev,
     * and addCCIArticleImageModel gives each image resource that image's own lastRev.
     */
    val lastRevMapForFiles = HashMap<String, String>()

    /**
     * File paths.
     */
    var cutoutFilePath: String = "_cutout.pdf"
    var isDummy = false
        private set

    /**
     * Bounding box in page coordinates.
     */
    private var objectXPos: Long = 0
    private var objectYPos: Long = 0
    private var objectWidth: Long = 0
    private var objectHeight: Long = 0

    private var hasTableInArticle = false

    /**
     * Largest single value in fileSizes, while size is the sum of all of them; both count each key
     * only once.
     */
    var sizeOfGreatestFile: Long = 0
        private set
    var size: Long = 0
        private set

    // Jump stuff
    var jumpTo: String? = null
    var jumpOriginArticleId: String? = null
    var openedFromJumpArticleId: String? = null

    //Contours
    private var contourList: List<List<PointF>> = ArrayList()

    /**
     * Create a dummy article that only has the articleId field set.
     */
    constructor(id: String) {
        // Only the id is stored here, so every nullable field stays null, the string fields keep
        // their empty defaults and no JSON is parsed.
        isDummy = true
        this.id = id
    }

    constructor(json: JSONObject, opsDirPath: String, jsonUrl: String) {
        mOPSDirPath = opsDirPath
        isDummy = false
        id = json.getString("id")
        // Keeps the part before the first "/OPS/", for example "a/b/OPS/x.json" becomes "a/b";
        // without "/OPS/" the whole string is kept.
        this.jsonUrl = jsonUrl.substringBefore("/OPS/")
        if (json.has("articleHeader")) {
            articleHeaderHtmlFile = json.getString("articleHeader")
        }
        // Attributes must be parsed before resources, because parseResources copies lastRev into
        // lastRevMapForFiles.
        parseAttributes(json)
        parseResources(json)
        parseContents(json)
        // Runs last because it needs htmlFile from parseContents and lastRev from parseAttributes.
        createArticleHtmlReference()
    }

    fun hasTableInArticle(): Boolean {
        return hasTableInArticle
    }

    private fun createArticleHtmlReference() {
        val url = jsonUrl
        val pathPart = htmlFile
        val rev = lastRev
        // If either the base URL or htmlFile is missing, articleHtmlUrl stays null.
        if (url.isNullOrEmpty() || pathPart.isNullOrEmpty()) {
            return
        }
        // An empty revision also leaves articleHtmlUrl null; for example base "a/b", htmlFile
        // "t/1.html" and rev "7" give "a/b/OPS/t/1.html?rev=7".
        val versionSuffix = rev.takeIf { it.isNotEmpty() } ?: return
        articleHtmlUrl = "$url/OPS/$pathPart?rev=$versionSuffix"
    }

    /**
     * Calculates the page coverage of the article as a percentage.
     */
    fun pageCoverage(): String {
        // contourList stays empty until parseContourList runs, so coverage is "0" before then.
        if (contourList.isEmpty()) {
            return "0"
        }
        // Points are already divided by the page width and height, so a polygon covering the whole
        // page adds 1.0, and the areas of all contours are summed.
        var coverage = 0.0 // measured in fraction of whole coordinates
        for (contour in contourList) {
            val area = areaOfContour(contour)
            coverage += area
        }

        // Convert to percentage
        coverage *= 100.0
        // Rounds to a whole number, so 0.237 becomes 23.7 and then "24".
        return "%.0f".format(coverage)
    }

    /**
     * Area of the polygon, computed with the shoelace formula.
     */
    private fun areaOfContour(contour: List<PointF>): Double {
        // The first point is the origin, and every later point becomes a vector from it. Summing
        // the cross products of consecutive vectors gives twice the signed area, and because the
        // vectors start at the origin the closing edge adds nothing. For the square
        // (0,0),(1,0),(1,1),(0,1) the steps add 0, -1 and -1, so the total is -2 and the area is
        // 1.
        var xa = 0f
        var ya = 0f
        var first = true
        var area = 0.0
        var dxa = 0.0
        var dya = 0.0
        for (pointF in contour) {
            if (first) {
                xa = pointF.x
                ya = pointF.y
                first = false
                continue
            }
            val x = pointF.x
            val y = pointF.y
            val dx = x.toDouble() - xa
            val dy = y.toDouble() - ya
            area += dya * dx - dxa * dy
            dxa = dx
            dya = dy
        }
        // Dividing by -2 for a negative sum returns the absolute area, so the winding direction of
        // the contour does not matter.
        return area / if (area < 0) -2 else 2
    }

    private fun parseAttributes(json: JSONObject) {
        if (json.has("attributes")) {
            val attributes = json.getJSONObject("attributes")
            // Skips an explicit JSON null, so lastRev keeps its empty default.
            if (attributes.has("LastRev") && !attributes.isNull("LastRev")) {
                lastRev = attributes.getString("LastRev")
            }
            if (attributes.has("Headline")) {
                header = attributes.getString("Headline")
            }
            if (attributes.has("TeaserText")) {
                teaserText = attributes.getString("TeaserText")
                // TeaserText is read after Headline, so when both exist the header shows the
                // teaser text.
                header = attributes.getString("TeaserText")
            }
            if (attributes.has("SubHead")) {
                subHead = attributes.getString("SubHead")
            }
            if (attributes.has("JumpTo")) {
                jumpTo = attributes.getString("JumpTo")
            }
            if (attributes.has("JumpOriginArticleId")) {
                jumpOriginArticleId = attributes.getString("JumpOriginArticleId")
            }
            if (attributes.has("OnlineURL")) {
                onlineURL = attributes.getString("OnlineURL")
            }
            if (attributes.has("Byline")) {
                byLine = attributes.getString("Byline")
            }
            if (attributes.has("Name")) {
                name = attributes.getString("Name")
            }
            if (attributes.has("TableInArticle")) {
                // Only the exact string "1" sets the flag; any other value clears it.
                hasTableInArticle = attributes.getString("TableInArticle") == "1"
            }
            if (attributes.has("ObjectXPos")) {
                objectXPos = attributes.getLong("ObjectXPos")
            }
            if (attributes.has("ObjectYPos")) {
                objectYPos = attributes.getLong("ObjectYPos")
            }
            if (attributes.has("ObjectWidth")) {
                objectWidth = attributes.getLong("ObjectWidth")
            }
            if (attributes.has("ObjectHeight")) {
                objectHeight = attributes.getLong("ObjectHeight")
            }
            // statisticsDescription becomes "page/name", with a missing part left empty, for
            // example "/Story". It is only set when an "attributes" object exists.
            val pageName = if (attributes.has("PageNameCont")) attributes.getString("PageNameCont") else ""
            val articleName = if (attributes.has("Name")) attributes.getString("Name") else ""
            statisticsDescription = String.format("%s/%s", pageName, articleName)
        }
    }

    private fun getContourPoints(attributes: JSONObject): List<PointF> {
        val contourString: CharSequence? = attributes.opt("Contour") as? String
        if (contourString.isNullOrEmpty()) {
            return emptyList()
        }
        // The string is a flat comma-separated list of x,y pairs, and each pair is divided by the
        // page size. For example "100,200,300,400" on a 1000x800 page gives (0.1,0.25) and
        // (0.3,0.5). A pair that cannot be parsed is skipped, and an odd trailing value is
        // ignored.
        val s = contourString.split(",")
        if (s[0] == "0" && s[1] == "0") {
            // A contour starting at 0,0 is treated as no contour.
            return emptyList()
        }

        val points: MutableList<PointF> = ArrayList()
        var i = 0
        while (i + 1 < s.size) {
            val xf = s[i].toFloatOrNull()
            val yf = s[i + 1].toFloatOrNull()
            if (xf != null && yf != null) {
                points.add(
                    PointF(
                        xf / page!!.width.toFloat(),
                        yf / page!!.height.toFloat()
                    )
                )
            }
            i += 2
        }
        return points
    }

    private fun getContourListFromJson(attributes: JSONObject): List<List<PointF>> {
        // A "Contours" array takes priority; the single "Contour" string is only read when the
        // array is absent.
        val jsonArray = if (attributes.has("Contours")) {
            attributes.getJSONArray("Contours")
        } else {
            null
        }
        val contourList: MutableList<List<PointF>> = ArrayList()
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {

                // Each element is read as its own contour.
                val coords = jsonArray.getString(i)
                // Each array element is a string in the same x,y pair format as "Contour" and
                // becomes one polygon.
                val cnt = coords.split(",")

                // Read coordinates into PointF objects
                val contour: MutableList<PointF> = ArrayList()
                var i = 0
                while (i + 1 < cnt.size) {
                    val xf = cnt[i].toFloatOrNull()
                    val yf = cnt[i + 1].toFloatOrNull()
                    if (xf != null && yf != null) {
                        contour.add(
                            PointF(
                                xf / page!!.width.toFloat(),
                                yf / page!!.height.toFloat()
                            )
                        )
                    }
                    i += 2
                }
                contourList.add(contour)
            }
        } else {
            // The fallback always adds one list, even an empty one, and an empty polygon adds zero
            // area in pageCoverage.
            contourList.add(getContourPoints(attributes))
        }
        return contourList
    }

    /**
     * Expects the attributes object and dereferences page, so page must already be assigned.
     */
    fun parseContourList(jsonObject: JSONObject) {
        contourList = getContourListFromJson(jsonObject)
    }

    private fun parseContents(json: JSONObject) {
        if (json.has("content")) {
            val contents = json.getJSONArray("content")

            for (i in 0 until contents.length()) {
                val content = contents.getJSONObject(i)
                // When several "Text" entries exist, the last one sets htmlFile; articleUrl is the
                // OPS directory joined directly to that reference.
                if (content.getString("kind") == "Text") {
                    htmlFile = content.getString("reference")
                    articleUrl = mOPSDirPath + htmlFile
                }
                if (!content.has("type") || content.getString("type") == null) {
                    continue
                }
                if (content.getString("type").isNotEmpty()) {
                    // The last "Contextual" entry sets imageFile.
                    if (content.getString("type") == "Contextual") {
                        imageFile = content.getString("reference")
                    }
                }
            }
            // When "content" exists, "children" is required; if it is missing, getJSONArray throws
            // out of the constructor.
            val children = json.getJSONArray("children")
            for (i in 0 until children.length()) {
                val childJsonObject = children.getJSONObject(i)
                addChild(childJsonObject)
            }
        }
    }

    private fun addChild(jsonObject: JSONObject) {
        try {
            // && binds tighter than ||, so a child without "kind" still reaches getString. That
            // throws a JSONException, which the catch below logs, and the child is skipped.
            if (jsonObject.has("kind") && jsonObject.getString("kind") == "Photo"
                || jsonObject.getString("kind") == "Graphics"
            ) {
                addPhoto(jsonObject)
            } else if (jsonObject.has("kind") && (jsonObject.getString("kind") == "Widget"
                    || jsonObject.getString("kind") == "PhotoGallery")
            ) {
                addWidget(jsonObject)
            }
        } catch (e: JSONException) {
            // A failing child is logged and skipped, and the remaining children are still parsed
            // by parseContents.
            Log.e("Article.kt ", "failed to parse children with json$jsonObject", e)
        }
    }

    private fun addPhoto(jsonObject: JSONObject) {
        val cCIArticleImageModel = CCIArticleImageModel(jsonObject, mOPSDirPath)
        // Images without a resource are neither listed nor entered into the revision map.
        if (cCIArticleImageModel.hasResource()) {
            addCCIArticleImageModel(cCIArticleImageModel)
        }
    }

    /**
     * Each widget child replaces the previous one, so only the last is kept; a missing
     * "attributes" object throws, and addChild catches it.
     */
    private fun addWidget(pJSONObject: JSONObject) {
        val lCCIArticleWidgetModel = CCIArticleWidgetModel()
        lCCIArticleWidgetModel.setOpsFilePath(mOPSDirPath)
        val lJSONObjectAtrr = pJSONObject.getJSONObject("attributes")
        if (pJSONObject.has("resource")) {
            lCCIArticleWidgetModel.resource = pJSONObject.getString("resource")
        }
        if (lJSONObjectAtrr.has("ObjectHeight")) {
            lCCIArticleWidgetModel.setObjectHeight(lJSONObjectAtrr.getString("ObjectHeight"))
        }
        if (lJSONObjectAtrr.has("ObjectWidth")) {
            lCCIArticleWidgetModel.setObjectWidth(lJSONObjectAtrr.getString("ObjectWidth"))
        }
        if (pJSONObject.has("FirstElement")) {
            val lJSONObjectFirstElement = pJSONObject.getJSONObject("FirstElement")
            if (lJSONObjectFirstElement.has("resource")) {
                lCCIArticleWidgetModel.setFirstElementResource(lJSONObjectFirstElement.getString("resource"))
            }
        }
        cCIArticleWidgetModel = lCCIArticleWidgetModel
    }

    private fun parseResources(json: JSONObject) {
        if (json.has("resources")) {
            val resources = json.getJSONObject("resources")
            // Keys that contain "_header.html" or "_body.html" set the head and body file names.
            // Every value must parse as a Long, otherwise toLong throws.
            val keys = resources.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (key.contains("_header.html")) {
                    headHtmlFile = key
                } else if (key.contains("_body.html")) {
                    bodyHtmlFile = key
                }
                val s = resources.getString(key)
                val f_size = s.toLong()
                if (!fileSizes.containsKey(key)) {
                    fileSizes[key] = f_size
                    size = size + f_size
                    // For sizes 10, 40 and 25, size becomes 75 and sizeOfGreatestFile becomes 40.
                    sizeOfGreatestFile = Math.max(sizeOfGreatestFile, f_size)
                }
            }

            /* Attach the article last rev number to the rev map, enables the check for outdated files. */
            for (resKey in files) {
                // Every resource listed so far gets the article's lastRev, which parseAttributes
                // has already set.
                lastRevMapForFiles[resKey] = lastRev
            }
        }
    }

    /**
     * A live view of fileSizes' keys, so it reflects later changes to that map.
     */
    val files: Set<String>
        get() = fileSizes.keys

    /**
     * Also called from outside; an image with a null mResource is still listed but gets no
     * revision entry.
     */
    fun addCCIArticleImageModel(pCCIArticleImageModel: CCIArticleImageModel) {
        mCCIArticleImageModels.add(pCCIArticleImageModel)

        /* Attach the cropped resource last rev number to the rev map, enables the check for outdated files. */
        val resource = pCCIArticleImageModel.mResource
        if (resource != null) {
            lastRevMapForFiles[resource] = pCCIArticleImageModel.lastRev
        }
    }

    /**
     * An image only fails the check when its resource file is absent and it has no caption file
     * either. If every image passes, the result depends on whether the article HTML file exists.
     */
    fun isFullyDownloaded(): Boolean {
        for (image in mCCIArticleImageModels) {
            if (image.hasResource() && !FileManager.getInstance().getFile(image.imageUrl).exists()) {
                if (!image.hasCaption() || !FileManager.getInstance().getFile(image.captionUrl).exists()) {
                    return false
                }
            }
        }
        return articleResourceDownloaded
    }

    /**
     * Returns true only when the HTML is loaded by this call. It returns false when there is no
     * URL, the HTML is already loaded, the file is missing or the file is empty, so a second call
     * returns false.
     */
    fun createArticleHtmlString(): Boolean {
        val htmlUrl = articleUrl
        if (HTMLParserUtil.isEmpty(htmlUrl)) return false
        if (!HTMLParserUtil.isEmpty(articleHtmlString)) return false
        if (!FileManager.getInstance().getFile(htmlUrl).exists()) return false
        articleHtmlString = FileBatchIO.readText(htmlUrl)
        val currentHtml = articleHtmlString
        if (HTMLParserUtil.isEmpty(currentHtml)) {
            Log.e("Article.kt", "No html data found in:$htmlUrl")
            return false
        }
        // bodyText is filled from the parsed HTML only once and then kept.
        if (bodyText.isNullOrEmpty()) {
            bodyText = Jsoup.parse(currentHtml)
                .body()
                .text()
        }
        return true
    }

    /**
     * Requires a widget with a resource, a downloaded widget, an existing article HTML file, and a
     * first-element image or its URL.
     */
    fun isWidgetShowable(): Boolean {
        val widget = cCIArticleWidgetModel ?: return false
        if (widget.resource.isNullOrEmpty()) return false
        if (!widget.isDownloaded || !FileManager.getInstance().getFile(articleUrl).exists()) return false
        return widget.firstElementImage != null ||
            !widget.firstElementImageUrl.isNullOrEmpty()
    }

    /**
     * Precondition: cCIArticleWidgetModel must already be set, because both accesses use !!.
     */
    fun createWidgetUrl() {
        cCIArticleWidgetModel!!.url = mOPSDirPath + cCIArticleWidgetModel!!.resource
    }

    /**
     * Checks only the article HTML file at articleUrl, not the images.
     */
    val articleResourceDownloaded: Boolean
        get() = FileManager.getInstance().getFile(articleUrl).exists()

    /**
     * On a spread, an article whose left edge lies past half the width belongs to the right-hand
     * page. For a width of 2000, x 1200 gives logicalIndex+1 and x 800 gives logicalIndex; with no
     * page the result is 0.
     */
    fun calculateParentPageLogicalIndex(): Int {
        val curPage = page
        return if (curPage != null) if (curPage.isSpread && objectXPos > curPage.width / 2) {
            curPage.logicalIndex + 1
        } else curPage.logicalIndex else 0
    }

    /**
     * Gives fractions of the page; for example x 100 and width 200 on a 1000-wide page give left
     * 0.1 and right 0.3. It requires page.
     */
    val normalizedBoundingRect: RectF
        get() = RectF(
            objectXPos / page!!.width.toFloat(), objectYPos / page!!.height.toFloat(),
            (objectXPos + objectWidth) / page!!.width.toFloat(), (objectYPos + objectHeight) / page!!.height.toFloat()
        )
    /**
     * Matches on the index field, not on object identity, returns -1 when no article matches, and
     * requires group to be set.
     */
    val indexInGroup: Int
        get() {
            val articles = group!!.articles
            val size = articles.size
            for (i in 0 until size) {
                if (articles[i].index == index) return i
            }
            return -1
        }

}

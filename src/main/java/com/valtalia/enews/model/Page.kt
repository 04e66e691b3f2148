/*
 * Models one page of an edition, built either as an empty placeholder or from a page JSON object
 * with "id", "resources", "content" and "attributes" entries. The JSON constructor first decides
 * whether any resource name contains "pdf"; if so, only those resources count toward the file list
 * and byte totals, otherwise all do. It then scans the content entries for thumbnail, preview,
 * background image and PDF references, and copies layout attributes into fields. Articles and
 * clickable ads start empty and are appended later through addArticle and addClickableAd.
 */
package com.valtalia.enews.model

import org.apache.commons.lang3.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Page {


    var index: Int = 0
    var id: String
    var isDummy: Boolean = false

    /**
     * One-based position; both constructors set it to index + 1, so index 0 gives 1.
     */
    var pagePosInCciObjectsJson = 1
    /**
     * Resource name to byte size; the page PDF reference may be added with size 0, so it appears
     * in files without changing size.
     */
    val fileSizes: MutableMap<String, Long> = HashMap()
    val files: Set<String>
        get() = fileSizes.keys

    /**
     * Sum and maximum over the resources accepted by the JSON constructor; both stay 0 for a dummy
     * page.
     */
    var size: Long = 0
    var sizeOfGreatestFile: Long = 0

    var thumbnail: String? = null
    /*
     * The medium preview image of the first page, taken
     * from the content JSON structure.
     */
    var previewImage: String? = null
    /**
     * The background image of the page from the content JSON structure
     * whose reqWidth is "1067".
     */
    var pageImage: String? = null
    /**
     * This is the PDF file of the page. It is only set if the page has
     * a PDF resource (some EnewsPages DO NOT contain PDF files).
     */
    var pagePdf: String? = null
    var isSpread: Boolean = false
    var span: String? = null
    var objectWidth: Float = 0f
        private set
    var objectHeight: Float = 0f
        private set
    var width: Long = 0
    var height: Long = 0
    /**
     * Computed as width / height in floating point, so a height of 0 yields Infinity or NaN rather
     * than an exception.
     */
    var aspectRatio: Double = 0.toDouble()
    var pageGroup: String = ""
    var sectionName: String = ""
    private val articleList: MutableList<Article>
    private val clickableAdList: MutableList<ClickableAd>
    val articles: List<Article>
        get() = articleList

    val clickableAds: List<ClickableAd>
        get() = clickableAdList

    var statisticsDescription: String? = null
    var layoutDesk: String = ""
    var pageNo: String? = null
    var name: String = ""
    var landscapeFile: String = ""
    var portraitFile: String = ""
    var presentAsSingle: Boolean = false
        set(presentAsSingle) {
            field = presentAsSingle
        }
    var backgroundResourceDownloaded: Boolean = false
        set(downloaded) {
            field = downloaded
        }
    var hasPdf = false
    var logicalIndex: Int = 0
        set(logicalIndex) {
            field = logicalIndex
        }
    var lastRev: String = ""


    /**
     * Use this constructor to build a dummy page.
     */
    constructor(id: String, index: Int) {
        this.index = index
        pagePosInCciObjectsJson = index + 1
        this.id = id
        isDummy = true
        articleList = ArrayList<Article>()
        clickableAdList = ArrayList<ClickableAd>()
    }

    /**
     * Throws JSONException when a required key is missing, including "id", "resources",
     * "attributes", "content" and the attributes ObjectWidth, ObjectHeight, LayoutDeskCont and
     * SectionName.
     */
    @Throws(JSONException::class)
    constructor(page: JSONObject, index: Int) {
        this.index = index
        pagePosInCciObjectsJson = index + 1
        articleList = ArrayList<Article>()
        clickableAdList = ArrayList<ClickableAd>()

        this.id = page.getString("id")
        val resources = page.getJSONObject("resources")
        // Must run before the loop, because the filter below depends on it.
        this.hasPdf = ifPageHasPDF(resources)
        var biggest: Long = 0
        val pageResourcesKeys = resources.keys()
        while (pageResourcesKeys.hasNext()) {
            val resourceKey = pageResourcesKeys.next() as String
            // Sizes arrive as strings; a non-numeric value throws NumberFormatException.
            val resourceSize = java.lang.Long.parseLong(resources.getString(resourceKey))
            // With hasPdf, only keys containing "pdf" count: resources {"p1.jpg": 100, "p1.pdf":
            // 300} give size 300 and sizeOfGreatestFile 300; without any PDF key, every resource
            // counts.
            if (!this.fileSizes.containsKey(resourceKey) && (hasPdf && StringUtils.contains(resourceKey, "pdf") || !hasPdf)) {
                this.fileSizes.put(resourceKey, resourceSize)
                size += resourceSize
                biggest = Math.max(biggest, resourceSize)
            }
        }
        if (page.has("portraitPage")) portraitFile = page.getString("portraitPage")
        if (page.has("landscapePage")) landscapeFile = page.getString("landscapePage")
        sizeOfGreatestFile = biggest

        val jsonAttributes = page.getJSONObject("attributes")
        if (jsonAttributes.has("LastRev") && !jsonAttributes.isNull("LastRev")) {
            this.lastRev = jsonAttributes.getString("LastRev")
        }
        var jsonThumbnails: JSONArray
        // Iterate over all the content entries of the page
        jsonThumbnails = page.getJSONArray("content")
        // Each field is overwritten by every matching entry, so the last match in the array wins.
        for (t in 0..jsonThumbnails.length() - 1) {
            val thumb = jsonThumbnails.getJSONObject(t)
            // Thumbnail
            if (thumb.getString("kind") == "Thumbnail") this.thumbnail = thumb.getString("reference")
            // Preview of the page
            if (index == 0 && "Preview".equals(thumb.getString("type"), ignoreCase = true) && !thumb.isNull("size") && EnewsMedium == thumb.getString("size"))
                this.previewImage = thumb.getString("reference")

            // Get the image page...
            if ("Background".equals(thumb.getString("type"), ignoreCase = true) && "1067" == thumb.getString("reqWidth"))
                this.pageImage = thumb.getString("reference")

            // Only taken when a PDF resource was found; the reference is listed in fileSizes with
            // size 0 so it is part of files.
            if (hasPdf && "Background".equals(thumb.getString("type"), ignoreCase = true) && "application/pdf" == thumb.getString("format")) {
                this.pagePdf = thumb.getString("reference")
                if (this.pagePdf != null && this.pagePdf!!.length > 0 && !this.fileSizes.containsKey(this.pagePdf!!)) {
                    this.fileSizes.put(this.pagePdf!!, 0L)
                }
            }
        }

        // Assign values to each member of the class for easy access
        this.isSpread = jsonAttributes.has("SpreadPageName") && jsonAttributes.getString("SpreadPageName").length > 0
        // optString gives "" for a missing Span, which the check below turns into null.
        this.span = jsonAttributes.optString("Span")
        this.width = jsonAttributes.getLong("ObjectWidth")
        this.height = jsonAttributes.getLong("ObjectHeight")
        this.layoutDesk = jsonAttributes.getString("LayoutDeskCont")
        this.pageGroup = if (jsonAttributes.has("PageGroup")) jsonAttributes.getString("PageGroup") else ""
        this.sectionName = jsonAttributes.getString("SectionName")
        this.name = if (jsonAttributes.has("Name") && jsonAttributes.get("Name") != null) jsonAttributes.getString("Name") else ""
        if (this.span != null && this.span!!.length == 0)
            this.span = null
        this.aspectRatio = this.width.toDouble() / this.height

        // Sometimes the json does not have the PageNameCont. In that case we should
        // use the Name field.
        this.statisticsDescription = if (jsonAttributes.has("PageNameCont")) jsonAttributes.getString("PageNameCont") else ""
        // Falls back to Name when PageNameCont is missing or empty; getString then throws if Name
        // is absent too.
        this.statisticsDescription = if (statisticsDescription != null) if (statisticsDescription!!.length == 0) jsonAttributes.getString("Name") else statisticsDescription else jsonAttributes.getString("Name")
        if (jsonAttributes.has("Page")) this.pageNo = jsonAttributes.getString("Page")

        if (jsonAttributes.has("LastRev")) {
            if (!jsonAttributes.isNull("LastRev")) {
                this.lastRev = jsonAttributes.getString("LastRev")
            }
        }

    }

    /**
     * True when any key contains "pdf" as a case-sensitive substring, so "PDF" alone does not
     * match.
     */
    private fun ifPageHasPDF(resources: JSONObject): Boolean {
        val keys = resources.keys()
        var found = false
        while (keys.hasNext()) {
            val s = keys.next() as String
            if (!found) {
                found = StringUtils.contains(s, "pdf")
            }
        }
        return found
    }

    fun addArticle(article: Article) {
        articleList.add(article)
    }

    fun addClickableAd(clickableAd: ClickableAd) {
        clickableAdList.add(clickableAd)
    }

    fun hasPdf(): Boolean {
        return hasPdf
    }

    /**
     * Returns the first file name containing both widgetId and "html", or null; with several
     * matches the HashMap iteration order decides which.
     */
    fun getWidgetHtmlLocationOrNull(widgetId: String): String? {
        var widgetHtmlLocation: String? = null

        for (longId in fileSizes.keys)
        {
            if (longId.contains(widgetId) && StringUtils.contains(longId, "html")) {
                widgetHtmlLocation = longId
                break
            }
        }

        return widgetHtmlLocation
    }

    companion object {
        private val EnewsMedium = "medium"
    }

}

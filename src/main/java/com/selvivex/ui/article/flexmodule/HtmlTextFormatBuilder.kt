/*
 * Turns an HTML string into styled, clickable text. The setters record a typeface, color or
 * clickable attribute per tag name, and build() parses the same HTML with Jsoup. For each matching
 * element, build() finds the element's text in the rendered string and puts a span over that
 * range. Every pass reads the maps, so the setters must be called before build().
 */
package com.selvivex.ui.article.flexmodule

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.navigation.NavController
import com.selvivex.util.UrlHandler
import com.selvivex.util.extensionfunctions.html
import com.selvivex.util.views.CustomTypefaceSpan
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class HtmlTextFormatBuilder(
    private val navController: NavController,
    private val htmlText: String
) {
    /**
     * Optional typeface that covers the whole text; when it is null, setOverallTypeface adds
     * nothing.
     */
    private var overallTypeface: Typeface? = null
    /**
     * Each map is keyed by tag name, so setting the same tag again replaces the earlier value.
     */
    private var tagTypefaces: MutableMap<String, Typeface> = HashMap()
    private var tagClickableAttrs: MutableMap<String, String> = HashMap()
    private var tagColors: MutableMap<String, Int> = HashMap()
    /**
     * Replaced on every build(), so spans from an earlier build are not carried into a later one.
     */
    private var spannableHtml: SpannableString = SpannableString("")

    /**
     * Runs the text through the html extension, then trims characters up to and including the
     * space from both ends. Span offsets found later refer to this trimmed text.
     */
    private fun getFormattedHtmlAsSpannableString(content: String): SpannableString {
        val htmlSpanned = content.html()
        val spanSpannable = SpannableString(htmlSpanned)
        return SpannableString.valueOf(spanSpannable.trim { it <= ' ' })
    }

    private fun makeTagsClickable(doc: Document) {
        tagClickableAttrs.forEach { (mapTag, attribute) ->
            var startIndex = 0
            doc.select(mapTag).forEach { element ->
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    // Draws the link in the paint's link color, without the default underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // The attribute is read from the element when the tap happens, not when
                        // the span is created.
                        val url = element.attributes()[attribute]
                        UrlHandler(navController).openUrl(url)
                    }
                }
                val foundIndex = spannableHtml.toString().indexOf(element.text(), startIndex)
                // When the element's text is not in the rendered string, that element is skipped
                // and the cursor stays where it was.
                if (foundIndex < 0) return@forEach
                val endIndex = foundIndex + element.text().length
                startIndex = endIndex
                spannableHtml.setSpan(
                    clickableSpan, endIndex - element.text().length, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun setColorToTags(doc: Document) {
        tagColors.forEach { (mapTag, mapColor) ->
            var colorCursor = 0
            doc.select(mapTag).forEach { element ->
                val startIndex = spannableHtml.toString().indexOf(element.text(), colorCursor)
                if (startIndex < 0) return@forEach
                val endIndex = startIndex + element.text().length
                colorCursor = endIndex
                spannableHtml.setSpan(
                    ForegroundColorSpan(mapColor),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    private fun setOverallTypeface() {
        overallTypeface?.let { typeFace ->
            spannableHtml.setSpan(
                CustomTypefaceSpan("", typeFace),
                0,
                spannableHtml.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun setTypefacesToTags(doc: Document) {
        tagTypefaces.forEach { (tag, typeFace) ->
            var startIndexCumulative = 0
            doc.select(tag).forEach { element ->
                var startIndex = spannableHtml
                    .toString()
                    .indexOf(element.text(), startIndexCumulative)
                // A text that is not found yields -1, and the element is skipped.
                if (startIndex < 0) return@forEach
                // The end is computed from the trimmed text length, so surrounding whitespace in
                // the element text is left outside the span.
                val elementText = element.text().trim { it <= ' ' }
                val endIndex = startIndex + elementText.length
                startIndexCumulative = endIndex
                spannableHtml.setSpan(
                    CustomTypefaceSpan("", typeFace),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /** Underlines the text of every span element. */
    private fun setUnderLineTags(doc: Document) {
        var underlineCursor = 0
        doc.select("span").forEach { element ->
            val startIndex = spannableHtml.toString().indexOf(element.text(), underlineCursor)
            if (startIndex < 0) return@forEach
            val endIndex = startIndex + element.text().length
            underlineCursor = endIndex
            spannableHtml.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Parses the HTML and rebuilds the text, then applies the passes in a fixed order. The overall
     * typeface goes on first, over the full length.
     */
    fun build(): Spannable {
        val doc = Jsoup.parse(htmlText)
        spannableHtml = getFormattedHtmlAsSpannableString(htmlText)
        setOverallTypeface()
        setTypefacesToTags(doc)
        makeTagsClickable(doc)
        setColorToTags(doc)
        setUnderLineTags(doc)
        return spannableHtml
    }

    fun setTagClickableBasedOnAttribute(
        tag: String,
        attr: String
    ): HtmlTextFormatBuilder {
        tagClickableAttrs[tag] = attr
        return this
    }

    fun setTagColor(
        tag: String,
        colorInt: Int
    ): HtmlTextFormatBuilder {
        tagColors[tag] = colorInt
        return this
    }

    fun setTagTypeface(
        tag: String,
        typeface: Typeface
    ): HtmlTextFormatBuilder {
        tagTypefaces[tag] = typeface
        return this
    }

    fun setTypefaceOverall(typeFace: Typeface): HtmlTextFormatBuilder {
        overallTypeface = typeFace
        return this
    }
}

/*
 * Html.fromHtml calls handleTag once when each tag it doesn't handle itself opens, and once when
 * it closes. Opening del or ins drops a zero-length Mark at the output's end, and closing it swaps
 * that mark for the style span.
 */
package com.selvivex.util

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import org.xml.sax.XMLReader

/**
 * Gives the tags Html.fromHtml leaves alone their usual look: del strikes through, ins underlines.
 * Other unknown tags keep their plain text.
 */
class CustomTagHandler : Html.TagHandler {

    private class Mark(val tag: String)

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val name = tag.lowercase()
        if (name != "del" && name != "ins") return
        if (opening) {
            // SPAN_MARK_MARK keeps a zero-length span at its offset as text is appended, so it
            // still marks where the tag opened.
            output.setSpan(Mark(name), output.length, output.length, Spanned.SPAN_MARK_MARK)
            return
        }
        /**
         * Takes the last mark with this name, so a close with no open mark is ignored.
         */
        val mark = output.getSpans(0, output.length, Mark::class.java).lastOrNull { it.tag == name } ?: return
        val start = output.getSpanStart(mark)
        output.removeSpan(mark)
        /**
         * Example: "a<del></del>" opens and closes at offset 1, so no span is added.
         */
        if (start == output.length) return
        val span: Any = if (name == "del") StrikethroughSpan() else UnderlineSpan()
        output.setSpan(span, start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/*
 * Replaces the default link touch handling of a TextView. A touch point is mapped to a character
 * offset and then to the ClickableSpan under it. ACTION_DOWN selects the span's range. On
 * ACTION_UP, a URLSpan's url and text go to the callback, and any other clickable span gets its
 * own onClick. Touches that miss a span, and all other actions, go to LinkMovementMethod.
 */
package com.selvivex.ui.article.flexmodule

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class MyLinkMovementMethod(val callback: MyLinkMovementMethodClickCallback) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Moves the touch point into the layout's coordinate space by removing the padding and
            // adding the scroll offset. Without this, the line and offset lookups would hit the
            // wrong text.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // If more than one ClickableSpan covers the offset, only the first one in the returned
            // array is used.
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0])
                    )
                } else if (action == MotionEvent.ACTION_UP) {

                    val urlLinkText = buffer.subSequence(
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0])
                    ).toString()

                    // Only a URLSpan supplies a url; other clickable spans handle the tap themselves.
                    val urlSpan = link[0] as? URLSpan

                    if (urlSpan != null) {
                        callback.onClick(urlSpan.url, urlLinkText)
                    } else {
                        link[0].onClick(widget)
                    }
                }

                // Returning true consumes both DOWN and UP on a span, so the superclass never sees
                // them.
                return true
            } else {
                // A touch outside any span clears the highlight left by an earlier DOWN.
                Selection.removeSelection(buffer)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}

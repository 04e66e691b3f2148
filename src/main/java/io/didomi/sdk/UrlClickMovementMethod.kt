/*
 * Movement method that passes the URL of a tapped URL span to a listener when the finger lifts. It
 * falls back to the default link handling for other events, for taps outside links, and when the
 * listener returns false.
 */
package io.didomi.sdk

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

internal class UrlClickMovementMethod(
    private val listener: (url: String) -> Boolean
) : LinkMovementMethod() {

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(
                widget,
                buffer,
                event
            )
        }
        // Converts the touch position into text layout space by removing padding and adding the
        // scroll offset.
        val x = event.x.toInt() - widget.totalPaddingStart + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout: Layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        // A zero-length range at the touched offset finds the spans that cover that character.
        val link = buffer.getSpans(off, off, URLSpan::class.java)
        if (link.isEmpty()) {
            return super.onTouchEvent(
                widget,
                buffer,
                event
            )
        }

        val url: String = link.first().url

        // A true result consumes the tap, so the default span click does not run.
        if (listener(url)) {
            // Do not call super here, we handled everything
            return true
        }
        // In any other case we call super
        return super.onTouchEvent(
            widget,
            buffer,
            event
        )
    }
}

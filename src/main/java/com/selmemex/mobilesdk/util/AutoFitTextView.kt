package com.selmemex.mobilesdk.util

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * [TextView] that shrinks its text to fit its width.
 */
class AutoFitTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    private var minTextSize: Int = 6

    /** Called every time the text has been refitted in [onLayout] */
    private var notifyListener: (() -> Unit)? = null

    /**
     * Refits on every layout pass, so both text changes and width changes shrink the font again.
     */
    public override fun onLayout(changed: Boolean,
                                 left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        refitText(text.toString())
    }

    fun setNotifyListener(unit: () -> Unit) {
        notifyListener = unit
    }

    /**
     * Re-size the font so the specified text fits into the width of the view.
     */
    private fun refitText(text: String?) {

        val threshold = 1 // How close to we have to be
        // The text has to fit one pixel inside the padded inner width before shrinking stops.
        val widthLimit = width - paddingLeft - paddingRight - threshold

        // Converts the minimum from sp to pixels, e.g. 6 sp at scaledDensity 2.0 gives 12 px.
        val minTextSize = minTextSize.toFloat() * context.resources.displayMetrics.scaledDensity

        var currentFontSize = textSize
        val paint = Paint(this.paint)
        with(paint){
            textSize = currentFontSize
            var textWidth = measureText(text)

            while (textWidth > widthLimit) {
                if (minTextSize >= currentFontSize) {
                    this@AutoFitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    break
                }
                // Steps down one pixel per measurement until the text fits or the minimum is
                // reached.
                currentFontSize -= 1
                textSize = currentFontSize
                textWidth = measureText(text)
            }
        }

        // Runs on every refit, including when no shrinking was needed.
        notifyListener?.invoke()
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize)
    }
}

/*
 * Turns image markers into ImageSpans whenever text is set. Each marker's name is looked up as one
 * of the app's drawable resources and scaled to the line height. The span covers the marker's
 * characters, which stay in the text but are drawn as the image. Text with no markers goes to the
 * superclass unchanged.
 */
package com.selvivex.util.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet

import androidx.core.content.ContextCompat

/**
 * TextView that shows drawables inside its text: each "[img src=name/]" in the text is drawn as the
 * drawable resource of that name, at the height of the text.
 */
class TextViewWithImages : CustomFontTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: BufferType?) {
        // TextView's constructor can call setText before this class's fields are set. That works
        // because IMAGE lives in the companion.
        if (text == null || !IMAGE.containsMatchIn(text)) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        IMAGE.findAll(text).forEach { match ->
            val id = context.resources.getIdentifier(match.groupValues[1], "drawable", context.packageName)
            // An unknown name gives id 0, so its marker stays as plain text.
            val drawable = if (id != 0) ContextCompat.getDrawable(context, id) else null
            if (drawable != null) {
                val size = lineHeight
                // Keeps the aspect ratio: a 48x24 drawable on a 36-pixel line becomes 72x36. A
                // drawable with no intrinsic height is drawn square.
                val width = if (drawable.intrinsicHeight > 0) drawable.intrinsicWidth * size / drawable.intrinsicHeight else size
                drawable.setBounds(0, 0, width, size)
                spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), match.range.first, match.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }

    private companion object {
        val IMAGE = Regex("\\[img src=([a-z0-9_]+)/\\]")
    }
}

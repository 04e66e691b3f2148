/*
 * The XML constructors read the font attribute and pass it to setCustomFont(FontType), which asks
 * TypefaceHelper and changes the typeface only if a typeface comes back.
 */
package com.selvivex.util.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.selvivex.R
import com.selvivex.util.font.FontType
import com.selvivex.util.font.TypefaceHelper

/**
 * TextView in one of the app's fonts: the font comes from index 0 of the CustomFontEditText
 * styleable when inflated from XML, or from setCustomFont(FontType) in code.
 */
open class CustomFontTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setCustomFont(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setCustomFont(context, attrs) }

    protected fun setCustomFont(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontEditText)

        try {
            // With no font attribute set, index 0 yields 0, so the first FontType is used.
            val customFont = typedArray.getInt(0, 0)
            // A stored value outside the FontType range throws here; the finally block still
            // recycles the array.
            setCustomFont(FontType.values()[customFont])
        } finally {
            typedArray.recycle()
        }
    }

    fun setCustomFont(font: FontType): Boolean {
        val tf = TypefaceHelper.getTypeface(context, font)

        // On a null typeface the current one stays and false tells the caller.
        return if (tf != null) {
            typeface = tf
            true
        } else {
            false
        }
    }
}

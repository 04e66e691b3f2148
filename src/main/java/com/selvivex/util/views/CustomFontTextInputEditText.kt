/*
 * TextInputEditText that reads a FontType ordinal at index 0 of the CustomFontEditText styleable
 * when inflated from XML. It applies the matching typeface loaded by TypefaceHelper.
 */
package com.selvivex.util.views

import android.content.Context
import android.util.AttributeSet

import com.selvivex.R
import com.selvivex.util.font.FontType
import com.selvivex.util.font.TypefaceHelper

class CustomFontTextInputEditText : com.google.android.material.textfield.TextInputEditText {
    /**
     * Code-built instances skip attribute reading and keep the default typeface.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setCustomFont(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setCustomFont(context, attrs) }

    private fun setCustomFont(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontEditText)

        try {
            // Ordinal 0, the first FontType, is used when the attribute is unset. A larger ordinal
            // than the enum holds throws once finally has recycled the array.
            val customFont = typedArray.getInt(0, 0)
            setCustomFont(FontType.values()[customFont])
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Returns false without changing the typeface if TypefaceHelper returns null.
     */
    fun setCustomFont(font: FontType): Boolean {
        val context = getContext()
        val tf = TypefaceHelper.getTypeface(context, font)

        return if (tf != null) {
            typeface = tf
            true
        } else {
            false
        }
    }
}

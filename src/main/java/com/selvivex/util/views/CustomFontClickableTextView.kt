/*
 * CustomFontTextView variant that applies the attribute font. It also makes link spans in its text
 * respond to taps and lets the view take clicks and focus.
 */
package com.selvivex.util.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet

class CustomFontClickableTextView : CustomFontTextView {
    /**
     * Every shorter constructor chains into the three-argument one, so each path sets up clicking.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setCustomFont(context, attrs)
        setClickable()
    }

    private fun setClickable() {
        movementMethod = LinkMovementMethod.getInstance()
        isClickable = true
        isFocusable = true
    }
}

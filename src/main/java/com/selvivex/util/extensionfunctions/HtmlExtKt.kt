package com.selvivex.util.extensionfunctions

import android.text.Html
import android.text.Spanned

import com.selvivex.util.CustomTagHandler

/**
 * Legacy mode with no image getter. Tags Html does not know are passed to CustomTagHandler.
 */
fun html(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, null, CustomTagHandler())

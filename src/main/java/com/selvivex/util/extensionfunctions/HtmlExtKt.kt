/*
 * Parses HTML in legacy mode, without an image getter, sending unknown tags to CustomTagHandler.
 */
package com.selvivex.util.extensionfunctions

import android.text.Html
import android.text.Spanned

import com.selvivex.util.CustomTagHandler

fun String.html(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, null, CustomTagHandler())

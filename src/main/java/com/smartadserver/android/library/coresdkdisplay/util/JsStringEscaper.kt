/*
 * Escapes each single quote without a preceding backslash, so it's becomes it\'s.
 */
package com.smartadserver.android.library.coresdkdisplay.util

object JsStringEscaper {

	@JvmStatic
	fun escapeQuotes(stringToEscape: String) =
			Regex("(?<!\\\\)'").replace(stringToEscape, "\\\\'")
}

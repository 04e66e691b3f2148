/*
 * Chooses between a production URL and an optional dev URL, and matches exact production or
 * dev-prefixed URLs.
 */
package com.smartadserver.android.library.coresdkdisplay.util

class UrlSelector(
	private val prodUrl: String,
	private val devUrl: String?,
	private val isDebugFramework: Boolean,
) {

	fun matches(url: String) =
			prodUrl == url || (devUrl != null && url.startsWith(devUrl))

	/**
	 * Debug builds get a timestamp query, so each call differs.
	 */
	fun getSelectedUrl() =
			if (isDebugFramework && devUrl != null) {
				"$devUrl?${System.currentTimeMillis()}"
			} else {
				prodUrl
			}
}

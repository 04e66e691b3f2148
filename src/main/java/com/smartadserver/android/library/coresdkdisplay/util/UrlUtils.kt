package com.smartadserver.android.library.coresdkdisplay.util

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

object UrlUtils {

	/**
	 * Returns the base Url of an original Url (protocol + host + path without last file)
	 * e.g. a Url with path /path/to/file.json will return the protocol and host followed by /path/to/
	 * @param urlString the original Url
	 * @return the base url as described above or null if the original Url is malformed
	 */
	@JvmStatic
	fun getBaseUrl(urlString: String?): String? {
		try {
			URL(urlString).run {
				val protocol = protocol
				val host = host
				val path = path.substring(0, path.lastIndexOf("/") + 1)
				return "$protocol://$host$path"
			}
		} catch (e: MalformedURLException) {
			return null
		}
	}

	/**
	 * Builds a query string from key-value pairs, escaping values which will be used as parameter values.
	 * @param parameters the key-value pairs to put in the query string
	 * @return the query string
	 */
	@JvmStatic
	fun buildQueryString(parameters: Map<String, String>): String {
		// Only values are encoded; keys are appended as given. {a: "x y", b: "1"} gives
		// "a=x%20y&b=1", and an empty map gives "".
		val queryStringBuilder = StringBuilder()
		for ((key, value) in parameters) {
			if (value != null) {
				if (queryStringBuilder.isNotEmpty()) {
					queryStringBuilder.append("&")
				}

				queryStringBuilder.append(key + "=" + urlEncode(value))
			}
		}
		return queryStringBuilder.toString()
	}

	/**
	 * Replaces template markup (like [MACRO_NAME]) with corresponding values in the original URL
	 * @param url the original [String] containing templated markups
	 * @param macros the macros to trade
	 * @return the original URL with templated markups replaced
	 */
	@JvmStatic
	fun replaceMacros(url: String, macros: Map<String, String>): String {
		if (macros.isNullOrEmpty()) {
			return url
		}

		var urlString = url
		// Macros are replaced in map iteration order, so a value containing another "[KEY]" may or
		// may not be replaced, depending on that order.
		for ((key, value) in macros) {
			urlString = urlString.replace("[$key]", value)
		}

		return urlString
	}

	/**
	 * Escape string used as parameter value by converting it using UTF-8
	 * @param parameter the string to escape
	 * @return the escaped string
	 */
	@JvmStatic
	fun urlEncode(parameter: String): String {
		return try {
			// URLEncoder turns spaces into "+", which is rewritten as %20. A literal "+" is
			// already encoded as %2B, so "a b+c" becomes "a%20b%2Bc".
			URLEncoder.encode(parameter, "UTF-8").replace("+", "%20")
		} catch (e: UnsupportedEncodingException) {
			e.printStackTrace()
			parameter
		}
	}
}

package com.smartadserver.android.library.coresdkdisplay.util

/**
 * HTML source processing utility
 */
object HtmlUtils {

	/**
	 * Method ensuring all HTML, HEAD and BODY tags are in lower case.
	 * This method also wraps the HTML content in a full document if no html tag is present.
	 *
	 * @param source the source HTML to process
	 * @return the source HTML modified with lower case tags
	 */
	@JvmStatic
	fun normalizeHtml(source: String): String {
		// Replace opening and closing tags
		var htmlContent = source
		arrayOf("<html", "<head", "</head>", "<body", "</body>", "</html>").forEach {
			// A case-insensitive match replaced by the lowercase literal, so "<HTML lang" becomes
			// "<html lang" while attributes and tag content are left as they were.
			htmlContent = htmlContent.replace(it, it, true)
		}

		// Add DOCTYPE, html, head and body tags if no html tag is found
		if (!htmlContent.contains("<html")) {
			// Without an html tag the whole input becomes the body of a fixed document with a
			// non-scalable viewport and a centered body with no margin.
			val headerBuilder = StringBuilder()
			headerBuilder.append("<!DOCTYPE html><html><head>")
			headerBuilder.append("<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>")
			headerBuilder.append("</head><body style=\"text-align:center;margin:0\">")
			headerBuilder.append(htmlContent).append("</body></html>")
			return headerBuilder.toString()
		}

		// Add <head></head> tags before the body tag if not found
		if (!htmlContent.contains("</head>")) {
			// Inserts an empty head before every "<body" occurrence, so head-based script
			// injection has a tag to match.
			return htmlContent.replace("<body", "<head></head><body")
		}

		return htmlContent
	}

	/**
	 * Injects the given script string in the HTML string.
	 *
	 * @param source the original HTML String.
	 * @param scriptContent JavaScript string to inject.
	 * @param first true to inject right after the opening head tag, false to inject right before the closing head tag
	 * @return the HTML with the script injected inside
	 */
	@JvmStatic
	fun injectScript(source: String, scriptContent: String, first: Boolean): String {
		val jsTagToInject = "<script>$scriptContent</script>"
		return injectInto(source, jsTagToInject, first)
	}

	/**
	 * Injects the given script string in the HTML string.
	 *
	 * @param source the original HTML String.
	 * @param scriptUrl Url of a JavaScript resource to load.
	 * @param first true to inject right after the opening head tag, false to inject right before the closing head tag
	 * @return the HTML with the script injected inside
	 */
	@JvmStatic
	fun injectScriptUrl(source: String, scriptUrl: String, first: Boolean): String {
		val jsTagToInject = "<script src=\"$scriptUrl\"></script>"
		return injectInto(source, jsTagToInject, first)
	}

	/**
	 * Injects the given JavaScript string in the HTML string, around the head tags
	 *
	 * @param source the original HTML String.
	 * @param scriptToInject JavaScript string to inject.
	 * @param first true to inject right after the opening head tag, false to inject right before the closing head tag
	 * @return the HTML with the script injected inside
	 */
	private fun injectInto(source: String, scriptToInject: String, first: Boolean): String {
		var htmlContent = source
		when {
			// escapeReplacement keeps any "$" or "\" in the script literal. Without it they would
			// be read as group references. Every matching head tag receives the script.
			first -> // inject right after the opening head tag
				htmlContent = htmlContent.replace(
					"(<head\\b[^>]*>)".toRegex(),
					"$1${Regex.escapeReplacement(scriptToInject)}"
				)

			else -> // inject right before the closing head tag
				htmlContent = htmlContent.replace(
					"</head>",
					"$scriptToInject</head>"
				)
		}

		// no matching head tag: prepend or append the script
		if (!htmlContent.contains(scriptToInject)) {
			// If the script text is absent after replacing, no head tag was found. The script then
			// goes at the very start or very end of the document.
			htmlContent = when {
				first -> "$scriptToInject$htmlContent"
				else -> "$htmlContent$scriptToInject"
			}
		}
		return htmlContent
	}
}

package io.piano.android.composer.model

/** Stand-in for the Piano Composer SDK (not served by any registry): what an experience is executed for: the page, content, tags and custom variables. */
class ExperienceRequest private constructor(
    val isDebug: Boolean,
    val url: String?,
    val contentId: String?,
    val tags: List<String>,
    val customVariables: Map<String, List<String?>?>,
) {
    class Builder {
        private var debug = false
        private var url: String? = null
        private var contentId: String? = null
        private val tags = mutableListOf<String>()
        private val customVariables = mutableMapOf<String, List<String?>?>()

        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun url(url: String?) = apply { this.url = url }
        fun contentId(contentId: String?) = apply { this.contentId = contentId }
        fun tag(tag: String) = apply { tags += tag }
        fun customVariables(variables: Map<String, List<String?>?>) = apply { customVariables.putAll(variables) }
        fun build() = ExperienceRequest(debug, url, contentId, tags.toList(), customVariables.toMap())
    }
}

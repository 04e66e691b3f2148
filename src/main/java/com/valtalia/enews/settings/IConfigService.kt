package com.valtalia.enews.settings

/**
 * This interface defines the operations of a cci config retrival service
 */
internal interface IConfigService {
    /**
     * The result is nullable, so callers must handle a missing value.
     */
    fun getPublicConfigStringForKey(
        apiEndpointUrl: String,
        publicationId: String,
        key: String,
    ): String?

    val ONLINE_ARTICLE_URL_CONFIG_KEY: String
        get() = "onlineArticleURL"
}

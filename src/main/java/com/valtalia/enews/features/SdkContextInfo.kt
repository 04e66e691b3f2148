package com.valtalia.enews.features

/**
 * Every field is nullable, so a feature may receive none of them.
 */
data class SdkContextInfo(
    //Issue ID
    val issueId: String?,
    //contentID
    val contentId: String?,
    //Additional information
    val extraInfo: Map<String, String>?
)

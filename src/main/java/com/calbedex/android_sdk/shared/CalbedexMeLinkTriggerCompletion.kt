/*
 * Tells whether a triggered link opens by default or is not presented.
 */
package com.calbedex.android_sdk.shared

enum class CalbedexMeLinkTriggerCompletion {
    OPEN_LINK_BY_DEFAULT,
    IGNORE_PRESENTING_LINK
}

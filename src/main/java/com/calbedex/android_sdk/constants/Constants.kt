/*
 * Internal constants: a page size of 50 with two paging thresholds, and one additional-property
 * key string.
 */
package com.calbedex.android_sdk.constants

internal object Constants {

    object Pagination {
        const val PAGE_SIZE = 50
        const val PAGING_THRESHOLD = 5
        const val PAGING_THRESHOLD_STORY_OPENED = 2
    }

    object AdditionalProps {
        internal const val ACCESSIBILITY_TEXT_SCALE = "accessibility_scale_all"
    }
}

/*
 * Describes an HTML section item of type 16 and derives its container ratio from the size string.
 */
package com.selvivex.data.model.local.section

class FreeHtmlSectionItem(
        val showUrl: String,
        val clickUrl: String,
        val size: String,
        val consent: String,
        override val placement: String?
) : SectionItem {
    override val type: Int = 16

    enum class FreeHtmlContainerRatio(val width: Int, val height: Int) {
        SMALL(width = 4, height = 1),
        MEDIUM(width = 2, height = 1),
        LARGE(width = 1, height = 1)
    }

    /**
     * Matching is exact and case-sensitive, so "Large" or an empty size both give SMALL, a 4:1
     * box.
     */
    val ratio =
            when (size) {
                "large" -> FreeHtmlContainerRatio.LARGE
                "medium" -> FreeHtmlContainerRatio.MEDIUM
                else -> FreeHtmlContainerRatio.SMALL
            }
}

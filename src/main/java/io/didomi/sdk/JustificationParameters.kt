/*
 * Carries the input for justifying text lines. Each LineInfo gives a line index, its space
 * positions and its bold character count. The original spanned text, the shrunk string and a
 * custom-font flag sit alongside.
 */
package io.didomi.sdk

import android.text.Spanned

/**
 * Parameters used to justify the lines of a text.
 */
@Suppress("DataClassContainsFunctions")
internal data class JustificationParameters(
    val lineInfoList: List<LineInfo>,
    val originalContent: Spanned,
    val shrunkContent: String,
    val isFontFamilyCustomized: Boolean
) {
    @Suppress("DataClassContainsFunctions")
    data class LineInfo(
        val lineIndex: Int,
        val spaceIndexes: List<Int>,
        val boldCharactersCount: Int
    )
}

package io.didomi.sdk

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import kotlin.math.floor
import kotlin.math.max

/**
 * Class used to contain all the content needed to apply the content shrunk version to a [TextView]
 */
internal class ShrunkContentRestorer(
    private val view: TextView,
    private val parameters: JustificationParameters
) : Runnable {
    /**
     * This is posted after the shrunk text is set, so the layout line widths read here are those
     * of the words without spaces.
     */
    override fun run() {
        view.applyShrunkContent(parameters)
        // Reduce the line spacing multiplier by 0.06
        view.setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier - 0.06f)
    }
}

/**
 * Indicates if a [CharSequence] is a list item (using a bullet point or a number followed by a dot)
 */
internal fun CharSequence.isListItemLine() = this.matches(Regex("^(\u2022|\\d+\\.)\\s.+"))

/**
 * Returns the available width of a [TextView] (measured width minus paddings)
 */
private fun TextView.getAvailableWidth(): Int {
    return this.measuredWidth - this.paddingStart - this.paddingEnd
}

/**
 * This function will generate a justification parameter object that will be used to justify the [TextView]'s text
 */
private fun TextView.createShrunkContent(isFontFamilyCustomized: Boolean): JustificationParameters? {
    if (this.text.isNullOrBlank() || this.lineCount == 1) return null // Don't justify empty or single line text elements

    // If the original text was not a Spanned, we cannot justify (early exit is intended)
    val originalText = (this.text as? Spanned) ?: return null
    val maxWidth = this.getAvailableWidth()

    // Text content without the spaces of the lines to justify
    var shrunkContent = ""
    // Justification parameters for each line
    val lineInfoList = mutableListOf<JustificationParameters.LineInfo>()
    val lastLineIndex = this.lineCount - 1
    for (line in 0..lastLineIndex) {
        val lineWidth = this.layout.getLineWidth(line)
        val startIndex = this.layout.getLineStart(line)
        val endIndex = this.layout.getLineEnd(line)
        val lineContent = originalText.subSequence(startIndex, endIndex)
        val containsNewLineCharacter = lineContent.contains("\n")
        val isNotTheLastLine = line < lastLineIndex
        // Only full-width candidate lines are justified: lines that are not the last, contain no
        // explicit line break, are not list items, and are narrower than the available width.
        if (isNotTheLastLine && !containsNewLineCharacter && !lineContent.isListItemLine() && lineWidth < maxWidth) {
            Log.d("line #$line is large enough")
            // Set the indexes at which spaces are located in the original content
            val spaceIndexes = mutableListOf<Int>()
            // The space indexes are absolute positions in originalText, because startIndex is
            // added.
            var spaceIndex = lineContent.indexOf(" ")
            while (spaceIndex >= 0) {
                spaceIndexes.add(startIndex + spaceIndex)
                spaceIndex = lineContent.indexOf(" ", spaceIndex + 1)
            }
            // Bold characters are counted so that applyShrunkContent takes one pixel per bold
            // character from the space budget.
            val boldCharactersCount = if (lineContent is Spanned) {
                lineContent.getSpans(0, lineContent.length, StyleSpan::class.java)
                    .filter { it.style == Typeface.BOLD }
                    .fold(0) { baseCount, boldSpan ->
                        baseCount + lineContent.getSpanEnd(boldSpan) - lineContent.getSpanStart(
                            boldSpan
                        )
                    }
            } else 0
            // Set the justification parameters
            val lineInfo = JustificationParameters.LineInfo(line, spaceIndexes, boldCharactersCount)
            lineInfoList += lineInfo
            Log.d("lineInfo: $lineInfo")
            // Trim the line content and remove all whitespaces
            shrunkContent += lineContent.trim().split("\\s+".toRegex()).joinToString(separator = "", postfix = "\n")
        } else {
            Log.d("line #$line is not large enough or the last one")
            shrunkContent += lineContent.trim()
            shrunkContent += "\n"
        }
    }
    // Null when no line qualifies, which leaves the text as it was.
    return if (lineInfoList.isNotEmpty()) {
        JustificationParameters(
            lineInfoList = lineInfoList,
            originalContent = originalText,
            shrunkContent = shrunkContent,
            isFontFamilyCustomized = isFontFamilyCustomized
        )
    } else null
}

private fun TextView.applyShrunkContent(parameters: JustificationParameters) {
    var text = SpannableStringBuilder(parameters.originalContent)
    val availableWidth = if (parameters.isFontFamilyCustomized) {
        // Compensate the implicit space added by text view on right hand
        // This number was empirically assessed
        this.getAvailableWidth() - 3
    } else {
        this.getAvailableWidth()
    }
    parameters.lineInfoList.forEach { lineInfo ->
        val lastLineOfText = lineInfo.spaceIndexes.size - 1
        // Share the remaining line width between the spaces, at least 1 pixel each
        val spaceWidth = max(1, floor((availableWidth - (this.layout.getLineWidth(lineInfo.lineIndex) + lineInfo.boldCharactersCount)) / lastLineOfText).toInt())
        Log.d("Space for line #${lineInfo.lineIndex}: $spaceWidth")
        // Create a single color image span to rule over spaces in this line of text.
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent drawable spaceWidth pixels wide and 1 pixel tall. It is shared by every
        // span on this line.
        colorDrawable.setBounds(0, 0, spaceWidth, 1)
        // Replace each space by the image span, and the last one by a line break
        lineInfo.spaceIndexes.forEachIndexed { index, spaceIndex ->
            if (index == lineInfo.spaceIndexes.lastIndex) {
                // Replacing one character with one keeps later indexes valid. The forced break
                // keeps the line ending where the layout broke it, even though the spans are wider
                // than spaces.
                text = text.replace(spaceIndex, spaceIndex + 1, "\n")
            } else {
                // ALIGN_CENTER requires API 29. Older versions use ImageSpan's default bottom
                // alignment.
                text.setSpan(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(colorDrawable, DynamicDrawableSpan.ALIGN_CENTER)
                    else ImageSpan(colorDrawable),
                    spaceIndex,
                    spaceIndex + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }
    this.text = text
}

/**
 * Applies a full justification to the text of a [TextView]
 */
internal fun TextView.shrinkOnLayout(isFontFamilyCustomized: Boolean) {
    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself on first layout, so the text changes below do not
            // trigger justification again.
            v.removeOnLayoutChangeListener(this)
            val shrunkContent = createShrunkContent(isFontFamilyCustomized) ?: return
            Log.d("shrunkContent:\n${shrunkContent.shrunkContent}")
            // The shrunk text is shown first so the next layout measures word widths only. The
            // posted restorer then puts the original text back with the spans applied.
            this@shrinkOnLayout.text = shrunkContent.shrunkContent
            this@shrinkOnLayout.post(
                ShrunkContentRestorer(
                    view = this@shrinkOnLayout,
                    parameters = shrunkContent
                )
            )
        }
    })
}

package io.didomi.sdk

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

/**
 * Model used to display information about a specific purpose.
 */
internal class PurposeDescriptionText(
    configurationRepository: ConfigRepository,
    eventsRepository: EventsRepository,
    logoProvider: LogoProvider,
    languagesHelper: TranslationManager
) : DataProcessingViewModel(
    configurationRepository,
    eventsRepository,
    logoProvider,
    languagesHelper
) {

    override val illustrationExplanation: String
        get() = languagesHelper.getTextForKey("purpose_illustration_explanation", TextCase.UPPER_CASE)

    fun getAdditionalDataProcessingText(): String? {
        return languagesHelper.getTextForKey("additional_data_processing")
    }

    fun buildDescriptionSpannable(): Spannable {
        val builder = SpannableStringBuilder(descriptionText)

        // An empty illustration list is treated as none and falls back to the legal description.
        val urls = illustrationUrls.takeIf { it.isNotEmpty() }

        // Illustrations and the legal description are exclusive: with any illustration, the legal
        // text is never added.
        if (urls != null) {
            // If there are any illustrations, iterate over them and display them in the text area

            // If there's already some text, add an empty line to separate from this new text
            if (builder.isNotEmpty()) {
                builder.append("\n\n")
            }

            // Add the illustration explanation as a bold title
            val spanStart = builder.length
            // The span starts at the title, so the description above it stays unbolded.
            val boldStyleSpan = StyleSpan(Typeface.BOLD)
            builder.append(illustrationExplanation)
            // With INCLUSIVE_EXCLUSIVE, text inserted at the title's start is bolded, but the URLs
            // appended after it are not.
            builder.setSpan(
                boldStyleSpan, spanStart, builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Iterate over the illustrations URLs and add them underneath the title
            urls.forEach {
                // Each URL follows a blank line, e.g. two URLs give "title\n\nurl1\n\nurl2".
                builder.append("\n\n$it")
            }
        } else {
            // No illustrations, use the legal description text
            val legalDescription: CharSequence? = legalDescriptionText.takeIf { it.isNotEmpty() }
            // An empty legal description adds nothing, not even the separator.
            if (legalDescription != null) {
                // If there's already some text, add an empty line to separate from this new text
                if (builder.isNotEmpty()) {
                    builder.append("\n\n")
                }

                builder.append(legalDescription)
            }
        }

        // Returns a SpannableString copy of the builder's text and spans.
        return SpannableString.valueOf(builder)
    }
}

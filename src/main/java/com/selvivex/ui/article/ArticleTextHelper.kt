/*
 * Builds the text shown around an article from a content item: a styled author-and-date line, the
 * header image URL, a cleaned image caption and whether any author exists. authorAndDate asks
 * showAuthor whether to write author text at all, and picks an advertorial or a regular layout by
 * detail template. Typefaces are loaded from app assets and set as spans only when a context is
 * given.
 */
package com.selvivex.ui.article

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.fragment.app.FragmentActivity

import com.selvivex.R
import com.selvivex.data.model.local.article.DetailTemplate
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.ui.sections.ressort.title.getActivity
import com.selvivex.util.TextHelper
import com.selvivex.util.authorNaming
import com.selvivex.util.getColorInt
import com.selvivex.util.parseHtml
import com.selvivex.util.toArticleString
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.views.CustomTypefaceSpan

fun ContentItemDto.authorAndDate(context: Context?): Spannable {
    val hasAuthor = showAuthor()

    // Advertorial layout: bold paid-ad label, light "from" plus author names, then a light date on
    // a new line. When showAuthor is false it returns an empty builder, so neither label nor date
    // appears.
    if (detailTemplate == DetailTemplate.AdvertorialArticle) {
        return SpannableStringBuilder().run {
            val author = length
            val date = length
            if (hasAuthor) {
                append(context?.getString(R.string.paid_ad))
                val paidAdEnd = length
                context?.let {
                    setSpan(
                        CustomTypefaceSpan(
                            "", Typeface.createFromAsset(
                                context.assets,
                                "fonts/KleineSansWeb-Bold.otf"
                            )
                        ),
                        author,
                        paidAdEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                // The rest is appended to the builder returned by setColor
                TextHelper.setColor(this, getColorInt(R.color.black), author, paidAdEnd).apply {
                    val fromStart = length
                    append(" ${context?.getString(R.string.from)}")
                    val fromEnd = length
                    context?.let {
                        setSpan(
                            CustomTypefaceSpan(
                                "", Typeface.createFromAsset(
                                    context.assets,
                                    "fonts/KleineSansWeb-Light.otf"
                                )
                            ),
                            fromStart,
                            fromEnd,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    // A non-empty authors list is formatted by toArticleString; otherwise only the
                    // free text and additional text are used.
                    if (authors.isNotEmpty()) {
                        append(authors.toArticleString(context, authorFreetext, authorAdditionalText))
                    } else {
                        append(authorNaming(authorFreetext.orEmpty(), authorAdditionalText.orEmpty(), context))
                    }

                    val dateStart = length
                    append("\n")
                    append(publishedString)
                    val dateSpan = length
                    if (context != null) {
                        val typeface = Typeface.createFromAsset(
                            context.assets,
                            "fonts/KleineSansWeb-Light.otf"
                        )
                        setSpan(
                            CustomTypefaceSpan("", typeface),
                            dateStart,
                            dateSpan,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            } else {
                this
            }
        }
    } else {
        // Regular layout: author names, an optional ressort, then the date on its own line unless
        // the item is a teaser.
        return SpannableStringBuilder().run {
            val author = length
            var date = length
            if (hasAuthor) {
                if (authors.isEmpty()) {
                    append(authorNaming(authorFreetext.orEmpty(), authorAdditionalText.orEmpty(), context))
                } else {
                    append(authors.toArticleString(context, authorFreetext, authorAdditionalText))
                }
                // date marks where the names end; the light span set below starts here, so the
                // names keep the default typeface while any ressort and the date turn light.
                date = length

                // The ressort is added only for exactly one author with a non-null ressort.
                // Example: author "A. B." in "Sport" gives "A. B., Sport", a line break and the
                // date, with date = 5 so the span covers everything from ", Sport" onward.
                if (authors.size == 1) {
                    authors.firstOrNull()?.ressort?.let { article ->
                        append(", $article")
                    }
                }
            }
            // Teasers get no date; without an author the date is written alone, with no leading
            // line break.
            if (contentType != ContentType.TEASER) {
                if (hasAuthor) {
                    append("\n")
                }
                append(publishedString)
            }

            // Without an author no span is set, so a date-only line keeps the default typeface.
            if (hasAuthor && context != null) {
                val typeface = Typeface.createFromAsset(
                    context.assets,
                    "fonts/KleineSansWeb-Light.otf"
                )
                val dateEnd = length
                setSpan(CustomTypefaceSpan("", typeface), date, dateEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            this
        }
    }
}

/**
 * Fullscreen templates use the portrait image unless the device is in landscape.
 */
fun ContentItemDto.headerImageUrl(context: Context?): String? {
    if (detailTemplate == DetailTemplate.FullscreenArticle ||
        detailTemplate == DetailTemplate.FullscreenAdvertorialArticle
    ) {
        // Without a context or activity the helper is null and both landscape checks count as
        // false, so the portrait URL is returned. A found activity must be a FragmentActivity or
        // the cast throws.
        val activity = if (context != null) context.getActivity() else null
        val windowSizeClassHelper = if (activity != null) WindowSizeClassHelper(activity as FragmentActivity) else null
        if ((windowSizeClassHelper?.isTabletLandscape() ?: false) || (windowSizeClassHelper?.isSmartphoneLandscape
                ?: false)
        ) {
            return image?.landscape?.href_full
        } else {
            return image?.portrait?.href_full
        }
    }
    // Any template other than the two fullscreen ones gets the landscape URL regardless of
    // orientation.
    return image?.landscape?.href_full
}

fun ContentItemDto.imageCaption(): String {
    // Keeps only the text after the first "/ Bild:" marker, including the space that follows it; a
    // null caption is treated as empty before HTML parsing.
    val caption = image?.caption.orEmpty().let {
        if (it.contains("/ Bild:")) {
            it.substringAfter("/ Bild:")
        } else {
            it
        }
    }
    return parseHtml(caption)
}

fun ContentItemDto.showAuthor(): Boolean {
    // An authors list whose names are all null or blank counts as no author unless the free text
    // is set.
    return authors.any { !it.name.isNullOrBlank() } || !this.authorFreetext.isNullOrBlank()
}

/*
 * Builds a one-string bulleted list of the storage disclosure items for TV, reusing the disclosure
 * view model it extends. Each item becomes a line with a bullet, its identifier and its domain.
 * Everything after the bullet is tinted with a colour resource.
 */
package io.didomi.sdk

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

internal class TvBulletListFormatter(
    configurationRepository: ConfigRepository,
    languagesHelper: TranslationManager,
    logoProvider: LogoProvider,
    private val resourcesHelper: LocalizedResources
) :
    StorageDisclosureViewModel(
        configurationRepository,
        languagesHelper,
        logoProvider
    ) {

    /**
     * The getter rebuilds the whole string on every read, so it always reflects the current
     * disclosure items.
     */
    val bulletList: SpannableString
        get() = SpannableString(
            SpannableStringBuilder().also { stringBuilder ->
                val accentTextColor = resourcesHelper.getColor(R.color.didomi_tv_common_text_with_alpha)

                // Each item is destructured into its first two components, the identifier and the
                // domain. A newline comes before every entry except the first, so the text has no
                // leading or trailing blank line.
                this.getDisclosureItems()
                    .forEachIndexed { index, (identifier: String, domain: String) ->
                        val bulletEntry = if (index > 0) {
                            "\n•\t$identifier\t\t$domain"
                        } else {
                            "•\t$identifier\t\t$domain"
                        }
                        // The span starts just after the first tab. For "•\tab\t\tx.com" that is
                        // index 2, so only the bullet keeps the default colour.
                        SpannableString(bulletEntry).also { spannable ->
                            spannable.setSpan(
                                ForegroundColorSpan(accentTextColor),
                                spannable.indexOf("\t") + 1,
                                spannable.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }.also { stringBuilder.append(it) }
                    }
            }
        )
}

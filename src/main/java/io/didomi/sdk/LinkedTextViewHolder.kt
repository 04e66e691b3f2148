/*
 * Binds a purpose header row: the description gets its text style, list indents, external-link
 * icons and tappable, accessible links. A themed privacy-policy button is shown only when a label
 * exists, and tapping it opens the policy URL in another app.
 */
package io.didomi.sdk

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.ViewCompat

internal class LinkedTextViewHolder(private val binding: PurposeHeaderBinding, private val themeProvider: ThemeProvider) : ThemedViewHolder2(binding, themeProvider) {

    fun bind(data: PurposeDisplayHeader) {
        super.bind(data)

        binding.description.apply {
            applyTextStyle(
                TextStyleType.PREFERENCES_DESCRIPTION, themeProvider
            )
            // Without LinkMovementMethod, the clickable spans in the label would show as links but
            // would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = data.label.applyListIndents(themeProvider.viewHelper.getListIndent()).applyExternalLinkIcons(this, linkTextColors)
            // Lets accessibility services reach and activate the clickable spans inside the
            // description.
            ViewCompat.enableAccessibleClickableSpanSupport(this)
        }

        binding.button.apply {
            // A null or empty label hides the whole button, and no click listener is set on this
            // path.
            if (data.privacyPolicyLabel.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                applyTheme(themeProvider.viewHelper.buttonTheme)
                text = data.privacyPolicyLabel.applyExternalLinkIcons(this, textColors)
                this.setAccessibilityProperties(description = data.privacyPolicyAccessibilityAction)
                setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.privacyPolicyURL))
                    try {
                        itemView.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on this device can open the privacy policy URL.
                    }
                }
                // Visibility is set back explicitly because view holders are reused, and this view
                // may have been hidden by an earlier bind.
                visibility = View.VISIBLE
            }
        }

        itemView.run {
            this.clearContentInfo()
        }
    }
}

/*
 * Shows a free-HTML section either as a consent prompt or as a live web page, depending on whether
 * GDPRManager holds social-media consent for the section's vendor. onBind first resolves the
 * vendor name and then toggles the two overlays. Without consent it fills the prompt and returns
 * before the WebView is touched; with consent it configures the WebView and loads showUrl. Both
 * branches set both overlays' visibility because holders are recycled and a holder may have shown
 * the other state before. User actions leave through the shared flow as FreeHtmlItemAction values.
 */
package com.selvivex.ui.sections.freehtml

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.local.section.FreeHtmlSectionItem
import com.selvivex.databinding.SectionFreeHtmlBinding
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.SocialMediaVendor
import com.selvivex.ui.mapLinkToVendor
import com.selvivex.ui.mapOldToNew
import com.selvivex.ui.sections.manager.FreeHtmlItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class FreeHtmlSectionViewHolder(
    val binding: SectionFreeHtmlBinding,
    private val sectionAction: MutableSharedFlow<SectionItemAction>
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetJavaScriptEnabled")
    fun onBind(section: FreeHtmlSectionItem) {
        // The consent key is translated through mapOldToNew when it has an entry there, and is
        // otherwise used as given.
        val vendor = mapOldToNew[section.consent] ?: section.consent

        // Only the key "other" is refined from the show URL. If mapLinkToVendor finds nothing, the
        // name stays "other", which matches no icon below but is still the key that consent is
        // checked and given under.
        val vendorName = if (vendor == "other") {
            mapLinkToVendor(section.showUrl) ?: vendor
        } else {
            vendor
        }

        if (!GDPRManager.isSocialMediaConsentGiven(vendorName)) {
            itemView.findViewById<ConstraintLayout>(R.id.webviewOverlay).visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.consentOverlay).visibility = View.VISIBLE

            val textView = itemView.findViewById<TextView>(R.id.tvConsentText)
            val buttonView = itemView.findViewById<Button>(R.id.btnConsent)
            val iconView = itemView.findViewById<ImageView>(R.id.ivSocialMedia)
            val spanString: SpannableString =
                SpannableString(itemView.context.getString(R.string.consent_text))

            // Example: a 40-character consent text gets the click and colour spans on characters
            // 35 to 40. A text shorter than five characters would give a negative start, and
            // setSpan would throw.
            spanString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    sectionAction.tryEmit(FreeHtmlItemAction.ShowPrivacyManager)
                }
            }, spanString.length - 5, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // based on clickable text length (here 5)

            spanString.setSpan( // based on clickable text length (here 5)
                ForegroundColorSpan(Color.parseColor("#c60c0e")),
                spanString.length - 5,
                spanString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            @DrawableRes
            val icon = when (vendorName) {
                SocialMediaVendor.FACEBOOK.vendorName -> R.drawable.ic_facebook_color
                SocialMediaVendor.REDDIT.vendorName -> R.drawable.ic_reddit_color
                SocialMediaVendor.PINTEREST.vendorName -> R.drawable.ic_pinterest_color
                SocialMediaVendor.LINKEDIN.vendorName -> R.drawable.ic_linkedin_color
                SocialMediaVendor.INSTAGRAM.vendorName -> R.drawable.ic_instagram_color
                SocialMediaVendor.YOUTUBE.vendorName -> R.drawable.ic_youtube_color
                SocialMediaVendor.TWITTER.vendorName -> R.drawable.ic_twitter_color
                SocialMediaVendor.TIKTOK.vendorName -> R.drawable.ic_tiktok_color
                SocialMediaVendor.GLOMEX.vendorName -> R.drawable.ic_glomex
                else -> 0
            }

            iconView.setImageResource(icon)
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spanString

            // The handler only records consent with GDPRManager and does not switch the overlays
            // itself.
            buttonView.setOnClickListener {
                GDPRManager.giveSocialMediaConsent(vendorName)
            }

            // Returning here keeps the WebView from loading anything until consent exists.
            return
        }

        itemView.findViewById<ConstraintLayout>(R.id.webviewOverlay).visibility = View.VISIBLE
        itemView.findViewById<ConstraintLayout>(R.id.consentOverlay).visibility = View.GONE

        with(binding.webview) {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.progress.visibility = View.GONE
                }

                override fun onRenderProcessGone(
                    view: WebView,
                    detail: RenderProcessGoneDetail
                ): Boolean {
                    // The default returns false, which lets the app die with the renderer, so the
                    // dead web view is taken out of the section and destroyed instead. If the
                    // default handling throws, the error is logged. Either way true tells WebView
                    // the lost renderer was handled, so the app process is not killed.
                    return try {
                        super.onRenderProcessGone(view, detail)
                        binding.root.removeView(view)
                        view.destroy()
                        true
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        true
                    }
                }
            }
            // JavaScript is enabled for the embedded HTML. The client and settings are set before
            // loadUrl so that they apply to this load.
            settings.javaScriptEnabled = true
            // a released touch on the web content is reported as a click on the section
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    sectionAction.tryEmit(FreeHtmlItemAction.OnClick(section.clickUrl))
                }
                // Returning true consumes every touch, so the page itself receives no taps or
                // scrolls. Only ACTION_UP produces an action, and it carries clickUrl rather than
                // showUrl.
                return@setOnTouchListener true
            }
            loadUrl(section.showUrl)
        }
    }
}

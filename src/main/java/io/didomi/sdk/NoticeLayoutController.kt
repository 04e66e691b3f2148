/*
 * Binds the consent notice screen: it inflates a header and a footer from view stubs, then fills
 * the title, description, vendor link and buttons from the view model's texts and flags. The theme
 * provider styles each element. A sticky link layout swaps in the sticky stubs and starts each
 * bound button disabled. A scroll listener, also run once 200 ms after construction, enables the
 * buttons once the description is visible and then detaches. Clicks go to the model, and the
 * learn-more and vendor links also open preferences through the display controller.
 */
package io.didomi.sdk

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewStub
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

internal class NoticeLayoutController(
    private val activity: FragmentActivity?,
    private val binding: ConsentNoticeFragmentBinding,
    private val model: ConsentNoticeViewModel,
    private val themeProvider: ThemeProvider,
    private val navigationManager: NoticeDisplayController,
    lifecycleOwner: LifecycleOwner
) {

    /**
     * Assigned by the stub inflate listeners during init. Every bind method reads them, so binding
     * must happen after both stubs are inflated.
     */
    lateinit var headerBinding: NoticeHeaderBinding
    lateinit var footerBinding: NoticeFooterBinding

    // Enables the buttons once the notice text is visible in the scroll view
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        val scroll = binding.noticeScroll
        // Once contentText counts as visible in the scroll view, all five buttons are enabled and
        // the listener unregisters itself.
        if (scroll.isChildVisible(binding.contentText)) {
            footerBinding.buttonNoticeFooterAgree.enableView()
            footerBinding.buttonNoticeFooterDisagree.enableView()
            footerBinding.buttonNoticeFooterLearnMore.enableView()
            headerBinding.buttonNoticeHeaderDisagreeCross.enableView()
            headerBinding.buttonNoticeHeaderDisagreeLink.enableView()
            removeScrollListener()
        }
    }

    init {
        val displayAsSticky = themeProvider.linkLayout.isStickyLayout
        val headerStub = if (displayAsSticky) binding.stickyHeaderStub else binding.headerStub
        // The inflate listener is set before inflate(), so headerBinding is assigned by the time
        // inflate returns.
        headerStub.setOnInflateListener { _, view -> headerBinding = NoticeHeaderBinding.bind(view) }
        headerStub.inflate()

        val footerStub: ViewStub
        if (displayAsSticky) {
            // Registered only for the sticky layout, where the buttons stay disabled until this
            // check passes.
            binding.contentText.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            footerStub = binding.stickyFooterStub
        } else {
            footerStub = binding.footerStub
        }
        footerStub.setOnInflateListener { _, view -> footerBinding = NoticeFooterBinding.bind(view) }
        footerStub.inflate()

        // Runs after both inflates, because bindAgreeButton, bindLearnMoreButton and
        // bindHeaderButtons read footerBinding and headerBinding.
        binding.logoImage.bindLogo(lifecycleOwner, model.getLogoProvider())
        bindTitle()
        bindDescription()
        bindAgreeButton()
        bindLearnMoreButton()
        bindHeaderButtons()

        if (model.isAlternateMode() && model.isLargeScreen()) {
            // Alternate mode on a large screen wraps the footer flow after two buttons.
            footerBinding.flowNoticeFooter.setMaxElementsWrap(2)
        }

        if (displayAsSticky) {
            // Run the scroll check once after the initial layout
            binding.root.postDelayed(
                {
                    // Runs the check once without any scroll event, so text that is already
                    // visible still enables the buttons; it is posted 200 ms after construction.
                    scrollListener.onScrollChanged()
                },
                200
            )
        }
        if (!themeProvider.shouldShowLogoFlag) {
            // Without the logo flag, the root gets top padding from
            // didomi_bottom_sheet_top_margin.
            binding.root.setPaddingResources(top = R.dimen.didomi_bottom_sheet_top_margin)
        }
    }

    /**
     * Also called by scrollListener itself after it enables the buttons.
     */
    internal fun removeScrollListener() {
        binding.contentText.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    /**
     * Reports the click to the model before opening preferences filtered to vendors;
     * openPurposesPage does the same with no filter.
     */
    private fun openVendorsPage() {
        model.onViewVendorsClicked()
        navigationManager.showPreferences(activity, VendorFilter.Vendors)
    }

    private fun openPurposesPage() {
        model.onMoreInfoClicked()
        navigationManager.showPreferences(activity)
    }

    private fun hideDisagreeButton() {
        footerBinding.buttonNoticeFooterDisagree.visibility = GONE
    }

    /**
     * Called each time a header cross or link button is shown, so it can run twice; the second run
     * repeats the same change.
     */
    private fun adjustTopMargins() {
        // Only the first visible element at the top loses its top spacing
        if (binding.logoImage.visibility == VISIBLE) {
            binding.logoImage.setPadding(0, 0, 0, 0)
        } else if (binding.titleText.visibility == VISIBLE) {
            val layoutParams = (binding.titleText.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topMargin = 0
        } else if (binding.contentText.visibility == VISIBLE) {
            val layoutParams = (binding.contentText.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topMargin = 0
        }
    }

    private fun bindAgreeButton() {
        val agreeButton = footerBinding.buttonNoticeFooterAgree
        // Hide in simple mode
        if (model.isSimpleMode()) {
            agreeButton.visibility = GONE
            return
        }
        agreeButton.applyAccessibility(model.createAcceptButtonProperties())

        agreeButton.applyTheme(themeProvider.linkLayout.primaryStyle)
        // In the sticky layout the button starts disabled until scrollListener enables it, and the
        // other bound buttons follow the same rule.
        if (themeProvider.linkLayout.isStickyLayout) {
            agreeButton.disableView()
        }
        agreeButton.setOnClickListener {
            model.onAgreeClicked()
        }

        agreeButton.text = model.getAcceptButtonText()
    }

    private fun bindDescription() {
        // Simple mode shows the dismiss text, sets no movement method and returns before
        // bindVendorLink, so the vendor button is left as inflated.
        if (model.isSimpleMode()) {
            binding.contentText.applyTextStyle(TextStyleType.NOTICE_DESCRIPTION, themeProvider)
            val description = model.getDismissText().toDisplaySpanned().applyListIndents(themeProvider.linkLayout.descriptionTextSize)
            binding.contentText.text = description.applyExternalLinkIcons(binding.contentText, binding.contentText.linkTextColors)
            return
        }

        val properties = model.getNoticeAndPartnersProperties()

        val customLinkMovement = if (properties.isPartnersLinkInText()) {
            // When the partners link sits inside the notice text, a tapped URL that the model
            // recognises as the preferences link opens the vendors page and returns true. Any
            // other URL returns false.
            UrlClickMovementMethod { url ->
                if (model.isPreferencesLink(url)) {
                    openVendorsPage()
                    return@UrlClickMovementMethod true
                }
                false
            }
        } else {
            null
        }

        // Null or blank partners button text hides the separate vendor button.
        bindVendorLink(properties.getPartnersButtonText())

        binding.contentText.also {
            it.applyTextStyle(TextStyleType.NOTICE_DESCRIPTION, themeProvider)
            it.movementMethod = customLinkMovement ?: LinkMovementMethod.getInstance()
            // Converts the notice text to spans, indents lists by the description text size, then
            // adds external-link icons in the view's link colors.
            it.text = properties.getNoticeText().toDisplaySpanned().applyListIndents(themeProvider.linkLayout.descriptionTextSize).applyExternalLinkIcons(it, it.linkTextColors)
        }
    }

    private fun bindHeaderButtons() {
        // Simple mode returns here and skips the header buttons, which bindDisagreeFooterButton
        // has already hidden. A NONE layout mode hides the footer disagree button, and any other
        // mode styles it by that mode.
        when {
            model.isSimpleMode() -> {
                bindDisagreeFooterButton(AppConfiguration.Theme.ButtonStyle.PRIMARY)
                return
            }
            model.getLayoutMode() == AppConfiguration.Theme.ButtonStyle.NONE -> {
                hideDisagreeButton()
            }
            else -> {
                bindDisagreeFooterButton(model.getLayoutMode())
            }
        }

        // Cross and link are decided independently, so either, both or neither may show,
        // overriding the hiding done in bindDisagreeFooterButton.
        if (model.isCustomizeButtonVisible()) {
            bindHeaderCrossButton()
            adjustTopMargins()
        } else {
            headerBinding.buttonNoticeHeaderDisagreeCross.visibility = GONE
        }

        if (model.isPartnersCountVisible()) {
            bindHeaderLinkButton()
            adjustTopMargins()
        } else {
            headerBinding.buttonNoticeHeaderDisagreeLink.visibility = GONE
        }
    }

    private fun bindDisagreeFooterButton(buttonStyle: AppConfiguration.Theme.ButtonStyle) {
        // Hides both header buttons first; the cross and link checks later in bindHeaderButtons
        // may show them again.
        headerBinding.buttonNoticeHeaderDisagreeCross.visibility = GONE
        headerBinding.buttonNoticeHeaderDisagreeLink.visibility = GONE
        val disagreeButton = footerBinding.buttonNoticeFooterDisagree

        // Passes false here and true in bindHeaderLinkButton, matching the asLink value used for
        // each button's text.
        disagreeButton.applyAccessibility(model.createDisagreeButtonProperties(false)
        )

        disagreeButton.applyTheme(themeProvider.linkLayout.styleFor(buttonStyle))
        if (themeProvider.linkLayout.isStickyLayout) {
            disagreeButton.disableView()
        }
        disagreeButton.setOnClickListener {
            model.onDisagreeClicked()
        }

        disagreeButton.text = model.getDisagreeTextOrLink(asLink = false)
        disagreeButton.visibility = VISIBLE
    }

    private fun bindHeaderCrossButton() {
        val cross = headerBinding.buttonNoticeHeaderDisagreeCross

        cross.applyAccessibility(model.createCloseButtonProperties())
        if (themeProvider.linkLayout.isStickyLayout) {
            cross.disableView()
        }
        // The cross is tinted with disabledColor whether or not it is enabled.
        cross.setTint(themeProvider.disabledColor)
        cross.setOnClickListener {
            model.onDisagreeClicked()
        }
        cross.visibility = VISIBLE
    }

    private fun bindHeaderLinkButton() {
        val link = headerBinding.buttonNoticeHeaderDisagreeLink
        link.applyAccessibility(model.createDisagreeButtonProperties(true)
        )

        link.applyTheme(themeProvider.linkLayout.noneStyle)
        if (themeProvider.linkLayout.isStickyLayout) {
            link.disableView()
        }
        link.setOnClickListener {
            model.onDisagreeClicked()
        }
        link.applyStrikeThroughBelowApi()
        link.text = model.getDisagreeTextOrLink(asLink = true)
        link.visibility = VISIBLE
    }

    private fun bindLearnMoreButton() {
        // Hide in simple mode
        val learnMore = footerBinding.buttonNoticeFooterLearnMore
        if (model.isSimpleMode()) {
            learnMore.visibility = GONE
            return
        }

        learnMore.applyAccessibility(model.createPurposeConfigurationButton()
        )

        if (themeProvider.linkLayout.isStickyLayout) {
            learnMore.disableView()
        }
        learnMore.applyTheme(themeProvider.linkLayout.secondaryStyle)
        learnMore.setOnClickListener {
            openPurposesPage()
        }
        learnMore.text = model.getPurposeLinkText()
        learnMore.visibility = VISIBLE
    }

    private fun bindVendorLink(linkText: String?) {
        if (linkText.isNullOrBlank()) {
            binding.vendorLinkButton.visibility = GONE
            return
        }

        val linkButton = binding.vendorLinkButton

        linkButton.setAccessibilityProperties(linkText,
            model.getManagePartnersText()
        )

        linkButton.applyTheme(themeProvider.linkLayout.defaultStyle)
        linkButton.applyStrikeThroughBelowApi()

        val content = SpannableString(linkText)
        // underline the link
        val spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        // Underlines the whole text: a 14-character label gets one span from 0 to 14.
        content.setSpan(UnderlineSpan(), 0, content.length, spanFlags)
        linkButton.text = content
        linkButton.visibility = VISIBLE

        linkButton.setOnClickListener {
            openVendorsPage()
        }
    }

    private fun bindTitle() {
        val title = model.getDataProcessingText()
        // A blank title hides the title view, so adjustTopMargins passes over it when the logo is
        // hidden.
        if (title.isBlank()) {
            binding.titleText.visibility = GONE
            return
        }
        binding.titleText.also {
            it.applyTextStyle(TextStyleType.NOTICE_TITLE, themeProvider)
            it.text = title
        }
    }
}

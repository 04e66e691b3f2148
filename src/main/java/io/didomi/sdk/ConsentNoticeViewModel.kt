/*
 * Turns the notice configuration, the current user and translations into the texts, accessibility
 * labels and visibility flags of the consent notice, and handles its buttons. Values taken from
 * configuration are computed lazily, once per view model. The isCcpa result picks
 * CcpaNoticeStrings fallback labels and hides the customize button and partner count, and an
 * underage user switches the deny text to the underage notice. Most labels are looked up in
 * TranslationManager with a configured key plus a fallback label. Agree and disagree clicks write
 * consent statuses, fire an event and then hide the notice through NoticeDisplayController; the
 * other clicks only fire events.
 */
package io.didomi.sdk

import androidx.lifecycle.ViewModel

import io.didomi.sdk.events.Event
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent

internal open class ConsentNoticeViewModel(
    private val configurationRepository: ConfigRepository,
    private val consentRepository: ConsentRepository,
    private val eventsRepository: EventsRepository,
    private val vendorRepository: VendorRepository,
    resourcesHelper: LocalizedResources,
    private val languagesHelper: TranslationManager,
    private val logoProvider: LogoProvider,
    private val navigationManager: NoticeDisplayController,
    private val organizationUserRepository: CurrentUserState
) : ViewModel() {

    /**
     * Read on first access and then kept for the view model's lifetime, so a later change of
     * isCcpa in the configuration does not reach an existing notice.
     */
    private val alternateMode by lazy {
        configurationRepository.isCcpa()
    }

    private val simpleMode by lazy {
        organizationUserRepository.isUnderage
    }

    private val labelSource by lazy {
        // Fallback label set for every lookup that passes labelSource: CcpaNoticeStrings in
        // alternate mode, NoticeBannerStrings otherwise.
        if (isAlternateMode()) CcpaNoticeStrings else NoticeBannerStrings
    }

    private val notice by lazy {
        configurationRepository.appConfig.notice
    }

    private val underageNotice by lazy {
        configurationRepository.appConfig.underageNotice
    }

    /**
     * The JvmName rename keeps the delegated property's getter from having the same JVM signature,
     * getLayoutMode(), as the public function below.
     */
    @get:JvmName("layoutModeValue")
    private val layoutMode by lazy {
        // Alternate mode always yields ButtonStyle.NONE, whatever notice.legalBasis holds.
        if (isAlternateMode())
            AppConfiguration.Theme.ButtonStyle.NONE
        else
            notice.legalBasis
    }

    /**
     * This flag and partnersCountVisible are both false in alternate mode; otherwise they follow
     * isEnabledByConsent and isOptedIn on the notice config.
     */
    private val customizeButtonVisible by lazy {
        !isAlternateMode() && notice.isEnabledByConsent()
    }

    private val partnersCountVisible by lazy {
        !isAlternateMode() && notice.isOptedIn()
    }

    private val version22Config by lazy {
        // Exact string match: a tcfVersion of "2.2" turns on the 2.2 branch of
        // getNoticeAndPartnersProperties, while "2.2.0" or "2" does not.
        configurationRepository.appConfig.tcfVersion == "2.2"
    }

    private val largeScreen by lazy {
        resourcesHelper.isTablet()
    }

    fun createCloseButtonProperties() = AccessibilityInfo(
        languagesHelper.getTextInLanguage("close"),
        languagesHelper.getTextInLanguage("close_consent_notice")
    )

    fun createAcceptButtonProperties() = AccessibilityInfo(
        getAcceptButtonText(),
        languagesHelper.getTextForKey("accept_our_data_processing_and_close_notice")
    )

    /**
     * Uses the notice's configured primary key, with labelSource.primaryLabel passed as the
     * fallback.
     */
    fun getAcceptButtonText() = languagesHelper.getTextForKey(
        notice.content.getPrimaryKey(), labelSource.primaryLabel
    )

    /**
     * Returns the string that should be displayed to a user for the action of disagreeing/denying.
     * If the [isSimpleMode] flag is set, the underage notice text is used instead.
     * @param asLink if is rendered as a link
     */
    private fun getDisagreeButtonTextRaw(asLink: Boolean): String {
        return if (isSimpleMode()) {
            languagesHelper.getLocalizedText(underageNotice.content.getAcknowledgeKey())
        } else {
            // The link and button renderings pass different fallback keys; this branch runs only
            // when the user is not in simple mode.
            val default = if (asLink) "continue_without_agreeing" else "decline_7eeb5ff4"
            languagesHelper.getTextForKey(notice.content.getDenyKey(), default)
        }
    }

    fun createDisagreeButtonProperties(asLink: Boolean): AccessibilityInfo {
        val buttonLabel = getDisagreeButtonTextRaw(asLink)
        // Chosen on the same simple-mode test as the label, so the spoken description always goes
        // with the visible text.
        val accessibilityMessageKey = if (isSimpleMode())
            "acknowledge_and_close_notice"
        else
            "refuse_our_data_processing_and_close_notice"
        val accessibilityText = languagesHelper.getTextForKey(accessibilityMessageKey)
        return AccessibilityInfo(buttonLabel, accessibilityText)
    }

    /**
     * Returns a text or a link that should be styled by an external view as the view for
     * the disagree button.
     */
    fun getDisagreeTextOrLink(asLink: Boolean): CharSequence {
        return if (asLink) {
            // Link form: the text is uppercased in the translation locale, then passed through
            // appendArrow and underlineBeforeArrow, which is why this returns CharSequence rather
            // than String.
            getDisagreeButtonTextRaw(true).uppercase(languagesHelper.locale)
                    .appendArrow()
                    .underlineBeforeArrow()
        } else {
            getDisagreeButtonTextRaw(false)
        }
    }

    fun isPreferencesLink(contentText: String): Boolean {
        // Backticks and both quote kinds are removed before matching, so
        // javascript:Didomi.preferences.show('vendors') becomes show(vendors) and is detected
        // whether it was quoted or not.
        return contentText.replace("[`'\"]".toRegex(), "")
            .contains("javascript:Didomi.preferences.show(vendors)")
    }

    fun trackEvent(event: Event) {
        eventsRepository.triggerEvent(event)
    }

    fun onAgreeClicked() {
        // Grants consent and legitimate interest for all vendors and purposes before the event is
        // sent and the notice hidden.
        consentRepository.setAllConsentStatuses(
            vendorsConsentStatus = true,
            vendorsLIStatus = true,
            purposesConsentStatus = true,
            purposesLIStatus = true,
            eventAction = "click"
        )

        trackEvent(NoticeClickAgreeEvent())
        navigationManager.hideNotice()
    }

    fun onDisagreeClicked() {
        // Consent is always refused; legitimate interest is refused too only when denyAppliesToLI
        // is true. With denyAppliesToLI false, vendorsLIStatus and purposesLIStatus stay true.
        val vendorsWithTheLegalBasis = !notice.denyAppliesToLI

        consentRepository.setAllConsentStatuses(
            vendorsConsentStatus = false,
            vendorsLIStatus = vendorsWithTheLegalBasis,
            purposesConsentStatus = false,
            purposesLIStatus = vendorsWithTheLegalBasis,
            eventAction = "click"
        )

        trackEvent(NoticeClickDisagreeEvent())
        navigationManager.hideNotice()
    }

    /**
     * Only records the event; no consent status or visibility changes here.
     */
    fun onMoreInfoClicked() {
        trackEvent(NoticeClickMoreInfoEvent())
    }

    fun onViewVendorsClicked() {
        trackEvent(NoticeClickViewVendorsEvent())
    }

    fun getConfigurationRepository(): ConfigRepository {
        return configurationRepository
    }

    companion object {
    }

    fun getLayoutMode(): AppConfiguration.Theme.ButtonStyle {
        return layoutMode
    }

    fun isCustomizeButtonVisible(): Boolean {
        return customizeButtonVisible
    }

    fun isPartnersCountVisible(): Boolean {
        return partnersCountVisible
    }

    /**
     * Checks if the notice text has a placeholder for the partner count
     */
    fun hasPartnerCountPlaceholder(): Boolean {
        // Reads the raw notice text, with the same fallback as getNoticeText, and looks for either
        // literal placeholder; for example "Our {numberOfIABPartners} partners" returns true.
        val key = notice.content.getNoticeKey()
        val value = languagesHelper.getRawTextForKey(key, labelSource.secondaryLabel)
        return value.contains("{numberOfPartners}")
                || value.contains("{numberOfIABPartners}")
    }

    fun getLanguagesHelper(): TranslationManager {
        return languagesHelper
    }

    /**
     * The button label is the purpose link text with stripArrow applied, while getPurposeLinkText
     * applies spanFromArrow instead; both start from purposeLinkTextRaw.
     */
    fun createPurposeConfigurationButton() = AccessibilityInfo(
        purposeLinkTextRaw().stripArrow(),
        languagesHelper.getTextForKey("go_to_purpose_configuration_view")
    )

    fun getPurposeLinkText(): CharSequence = purposeLinkTextRaw().spanFromArrow()

    private fun purposeLinkTextRaw() = languagesHelper.getTextForKey(
        notice.content.getPurposeKey(),
        labelSource.tertiaryLabel
    )

    fun getLogoProvider() = logoProvider

    fun getManagePartnersText(): String = languagesHelper.getTextInLanguage("manage_our_partners")

    open fun getNoticeAndPartnersProperties(): NoticeAndPartnersProperties {
        // Anchor tags are stripped first; the stripped text is both searched for the preferences
        // link and returned in the result.
        val rawNoticeText = getNoticeText().stripAnchorTags()

        val partnersLinkInText = isPreferencesLink(rawNoticeText)
        val isVersion22 = isVersion22Config()

        // No partners button when a TCF 2.2 notice text already links to the partners with their count
        val partnersButtonText = if (!isVersion22 || !partnersLinkInText
            || !hasPartnerCountPlaceholder()) {
            if (isVersion22) {
                languagesHelper.getTextForKey("manage_our_partners_with_counts")
            } else if (!isAlternateMode() && !partnersLinkInText) {
                getManagePartnersText()
            } else {
                null
            }
        } else {
            null
        }

        return NoticeAndPartnersProperties(
            rawNoticeText, partnersLinkInText, partnersButtonText
        )
    }

    fun getNoticeText(): String {
        return languagesHelper.getTextForKey(
            notice.content.getNoticeKey(), labelSource.secondaryLabel
        )
    }

    fun getDataProcessingText(): String {
        // In simple mode this returns an empty string without any lookup.
        if (isSimpleMode())
            return ""
        return languagesHelper.getTextForKey(
            notice.content.getDataProcessingKey(), labelSource.quaternaryLabel
        )
    }

    fun getPrivacyPolicyLinkText(): String {
        return languagesHelper.getTextForKey(
            notice.content.getPrivacyPolicyKey(), "our_privacy_policy"
        )
    }

    fun getDismissText(): String {
        // Always taken from the underage notice's text key, whatever the simple-mode flag.
        return languagesHelper.getLocalizedText(underageNotice.content.getTextKey())
    }

    fun isAlternateMode(): Boolean {
        return alternateMode
    }

    fun isSimpleMode(): Boolean {
        return simpleMode
    }

    fun isLargeScreen(): Boolean {
        return largeScreen
    }

    open fun isVersion22Config(): Boolean {
        return version22Config
    }

    /**
     * Holder class for all properties of the notice and partner-related views.
     */
    class NoticeAndPartnersProperties(
        // Text of the notice
        private val noticeText: String,
        // If the partners link is present in the notice text
        private val partnersLinkInText: Boolean,
        // If there is a partners "button", the text that should be used for it, null otherwise
        private val partnersButtonText: String?
    ) {

        fun getNoticeText(): String {
            return noticeText
        }

        fun getPartnersButtonText(): String? {
            return partnersButtonText
        }

        fun isPartnersLinkInText(): Boolean {
            return partnersLinkInText
        }

        /**
         * Compares all three fields by value, and a null partnersButtonText equals only null.
         * hashCode uses the same fields and maps a null button text to 0, so equal instances hash
         * alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoticeAndPartnersProperties) return false

            if (noticeText != other.noticeText) return false
            if (partnersLinkInText != other.partnersLinkInText) return false
            if (partnersButtonText != other.partnersButtonText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = noticeText.hashCode()
            result = 31 * result + partnersLinkInText.hashCode()
            result = 31 * result + (partnersButtonText?.hashCode() ?: 0)
            return result
        }

        override fun toString() =
            "NoticeAndPartnersProperties(" +
                    "noticeText=$noticeText, " +
                    "partnersLinkInText=$partnersLinkInText, " +
                    "partnersButtonText=$partnersButtonText" +
                    ")"
    }
}

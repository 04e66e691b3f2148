/*
 * Supplies fixed string constants for the four LabelSource slots of the CCPA notice: primary is
 * the dismiss key, secondary learn more, tertiary consent and quaternary the title.
 */
package io.didomi.sdk

internal object CcpaNoticeStrings : LabelSource {
    private const val CCPA_NOTICE_CONSENT_KEY = "ccpa_notice_consent"
    private const val CCPA_NOTICE_TITLE_KEY = "ccpa_notice_title"
    private const val CCPA_NOTICE_DISMISS_KEY = "ccpa_notice_dismiss"
    private const val CCPA_NOTICE_LEARN_MORE_KEY = "ccpa_notice_learn_more"

    override val primaryLabel: String
        get() = CCPA_NOTICE_DISMISS_KEY
    override val secondaryLabel: String
        get() = CCPA_NOTICE_LEARN_MORE_KEY
    override val tertiaryLabel: String
        get() = CCPA_NOTICE_CONSENT_KEY
    /**
     * Typed as nullable but always returns a value here.
     */
    override val quaternaryLabel: String?
        get() = CCPA_NOTICE_TITLE_KEY
}

package io.didomi.sdk

/**
 * A collection of localization keys for notice strings
 */
internal object NoticeBannerStrings : LabelSource {
    override val primaryLabel = "agree_close_ea00d5ff"
    override val secondaryLabel = "notice_banner_message"
    override val tertiaryLabel = "learn_more_7a8d626"
    /**
     * No key is given for the fourth label; it is an empty string.
     */
    override val quaternaryLabel = ""
}

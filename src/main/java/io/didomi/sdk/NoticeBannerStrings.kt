package io.didomi.sdk

/**
 * A collection of localization keys for notice strings
 */
internal object NoticeBannerStrings : LabelSource {
    override val primaryLabel = "agree_close_ea00d5ff"
    override val secondaryLabel = "learn_more_7a8d626"
    override val tertiaryLabel = "notice_banner_message"
    /**
     * No key is given for the fourth label; it is an empty string.
     */
    override val quaternaryLabel = ""
}

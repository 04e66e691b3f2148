package io.didomi.sdk

/**
 * Keys of the notice texts the app config can set ("notice.content.*", "underageNotice.content.*"),
 * under which [TranslationManager] holds them.
 */
internal fun AppConfiguration.Notice.Content.getPrimaryKey() = "notice.content.dismiss"

internal fun AppConfiguration.Notice.Content.getDenyKey() = "notice.content.deny"

internal fun AppConfiguration.Notice.Content.getNoticeKey() = "notice.content.notice"

internal fun AppConfiguration.Notice.Content.getPurposeKey() = "notice.content.learnMore"

internal fun AppConfiguration.Notice.Content.getDataProcessingKey() = "notice.content.title"

internal fun AppConfiguration.Notice.Content.getPrivacyPolicyKey() = "notice.content.privacyPolicy"

internal fun AppConfiguration.UnderageNotice.Content.getAcknowledgeKey() = "underageNotice.content.disagree"

internal fun AppConfiguration.UnderageNotice.Content.getTextKey() = "underageNotice.content.description"

/*
 * Boolean extensions on ConfigRepository that read the active regulation or fields of appConfig.
 * Several are aliases: isNotMixed and isNotMixedMode both negate isMixed, isMixedRegulation and
 * isMixedDefault return it, and isGdprEnabled returns isGdpr.
 */
package io.didomi.sdk

/**
 * The elvis operator binds tighter than the comparison, so a null schemaVersion counts as 0 and
 * gives false, while schemaVersion 2 gives true.
 */
internal fun ConfigRepository.hasPurposes(): Boolean =
    appConfig.app.dcsConfig?.schemaVersion ?: 0 > 0

internal fun ConfigRepository.hasConsentString(): Boolean =
    this.appConfig.integrations.gpp != null

internal fun ConfigRepository.isRegulated(): Boolean =
    this.regulation != Regulation.NONE

internal fun ConfigRepository.isNotMixed(): Boolean =
    !this.isMixed()

internal fun ConfigRepository.isGdprEnabled(): Boolean =
    this.isGdpr()

internal fun ConfigRepository.isCustomizationEnabled(): Boolean =
    appConfig.notice.enableBulkActionOnPurposes

internal fun ConfigRepository.isNotMixedMode(): Boolean =
    !this.isMixed()

internal fun ConfigRepository.isMixedRegulation(): Boolean =
    this.isMixed()

internal fun ConfigRepository.isCcpa(): Boolean =
    this.regulation == Regulation.CCPA

/**
 * Any one of three conditions is enough: a fullscreen theme, the CCPA regulation, or a notice
 * positioned at BOTTOM.
 */
internal fun ConfigRepository.shouldDisplayNotice(): Boolean =
    appConfig.theme.fullscreen ||
    this.isCcpa() ||
    appConfig.notice.position == AppConfiguration.Notice.Position.BOTTOM

internal fun ConfigRepository.isGdpr(): Boolean =
    regulation == Regulation.GDPR

internal fun ConfigRepository.isMixed(): Boolean =
    this.regulation.mixed

internal fun ConfigRepository.isMixedDefault(): Boolean =
    this.isMixed()

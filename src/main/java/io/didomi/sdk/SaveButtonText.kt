package io.didomi.sdk

/**
 * The translation key of the preferences' save button, by regulation mode.
 */
internal sealed class SaveButtonText(val key: String)

internal object CcpaSaveButtonText : SaveButtonText("ccpa_save_choices")

internal object MixedSaveButtonText : SaveButtonText("save_and_close")

internal object DefaultSaveButtonText : SaveButtonText("save_11a80ec3")

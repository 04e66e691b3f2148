/*
 * Defines a closed set of outcomes for a composer-driven flow. The parameterless singletons signal
 * navigation or refresh. The data classes carry the AndroidParams, URL, recommendation IDs, event
 * text or ComposerException that the handler needs.
 */
package com.selvivex.util

import com.selvivex.data.local.AndroidParams
import io.piano.android.composer.ComposerException

sealed class PianoComposeResult {
    object StartingController : PianoComposeResult()
    object StartLogin : PianoComposeResult()
    object StartRegister : PianoComposeResult()
    object RefreshUserStatus : PianoComposeResult()
    object Close : PianoComposeResult()
    object NonSite : PianoComposeResult()

    /**
     * These are data classes, so they compare by their properties and two results with equal
     * parameters are equal; the objects above are single instances.
     */
    data class StartIAP(val androidParams: AndroidParams) : PianoComposeResult()
    data class OpenArticle(val androidParams: AndroidParams) : PianoComposeResult()
    data class OnHandleUrl(val url: String) : PianoComposeResult()
    data class ShowRecommendations(val widgetId: String, val experienceId: String, val trackingID: String) : PianoComposeResult()
    data class RegwallOfferImpression(val androidParams: AndroidParams) : PianoComposeResult()
    data class LoginwallOfferImpression(val androidParams: AndroidParams) : PianoComposeResult()
    data class PaywallTermImpression(val androidParams: AndroidParams) : PianoComposeResult()
    data class TrackElroNex(val event: String) : PianoComposeResult()
    data class PCError(val exception: ComposerException) : PianoComposeResult()
}

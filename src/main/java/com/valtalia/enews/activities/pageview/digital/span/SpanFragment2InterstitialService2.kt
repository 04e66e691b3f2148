/*
 * Zero-argument function object that fetches the interstitial service registered with the external
 * library handler; a null lookup result passes through as null.
 */
package com.valtalia.enews.activities.pageview.digital.span

import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.interstitial.InterstitialService

import kotlin.jvm.internal.Lambda

internal object SpanFragment2InterstitialService2 : Lambda<InterstitialService?>(0), () -> InterstitialService? {
    override operator fun invoke(): InterstitialService? {
        return ExternalLibServiceHandler.getLibServiceOfType(InterstitialService::class.java) as InterstitialService?
    }
}

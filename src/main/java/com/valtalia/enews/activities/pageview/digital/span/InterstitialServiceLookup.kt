/*
 * Invoking this object fetches the InterstitialService registered with ExternalLibServiceHandler.
 */
package com.valtalia.enews.activities.pageview.digital.span

import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.interstitial.InterstitialService

/**
 * Looks up the registered [InterstitialService] implementation.
 */
internal object InterstitialServiceLookup : () -> InterstitialService {
  /**
   * The cast throws if the lookup returns null or another type.
   */
  override fun invoke(): InterstitialService = ExternalLibServiceHandler.getLibServiceOfType(InterstitialService::class.java) as InterstitialService
}

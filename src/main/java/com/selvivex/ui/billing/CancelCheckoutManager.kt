/*
 * Lets any caller signal a checkout cancellation that every current collector of the read-only
 * flow receives.
 */
package com.selvivex.ui.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object CancelCheckoutManager {
    private val cancelCheckoutRelay = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun checkoutCanceled() {
        // There is no replay, so only active collectors see it; the single buffer slot lets
        // tryEmit succeed without suspending.
        cancelCheckoutRelay.tryEmit(Unit)
    }

    val cancelCheckoutObservable: Flow<Unit>
        get() = cancelCheckoutRelay.asSharedFlow()
}

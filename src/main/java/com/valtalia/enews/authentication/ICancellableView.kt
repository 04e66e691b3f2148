package com.valtalia.enews.authentication

/**
 * An access dialog that can be cancelled: a cancel tells the listeners first, then closes the view.
 */
interface ICancellableView {
    fun dismissView()

    fun notifyOnCancelListeners()

    fun onCancelClicked() {
        notifyOnCancelListeners()
        dismissView()
    }
}

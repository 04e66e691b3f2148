/*
 * Each invocation is forwarded to the view model's trackUserLeftView.
 */
package com.selvivex.ui.mysite

internal class TrackUserLeftView(
    private val model: MySiteViewModel
) {
    operator fun invoke() {
        model.trackUserLeftView()
    }
}

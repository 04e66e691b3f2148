/*
 * Sends the fragment's tracker a cancelled-checkout event for the article read from the view
 * model's current state when track runs.
 */
package com.selvivex.ui.article

class PianoCancelCheckoutTracking(
  private val articleFragment: ArticleFragment
) {
  fun track() {
    articleFragment.tracker.trackPianoCancelCheckout(
      articleFragment.viewModel.currentState.article
    )
  }
}

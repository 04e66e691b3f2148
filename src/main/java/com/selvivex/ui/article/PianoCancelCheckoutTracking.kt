package com.selvivex.ui.article

class PianoCancelCheckoutTracking(
  private val articleFragment: ArticleFragment
) {
  /**
   * currentState must be an ArticleFragmentControllerViewModel.State; otherwise the cast throws
   * ClassCastException.
   */
  fun track() {
    articleFragment.tracker.trackPianoCancelCheckout(
      (articleFragment.viewModel.currentState as ArticleFragmentControllerViewModel.State).article
    )
  }
}

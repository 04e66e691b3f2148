/*
 * Maps each view model effect to one UI reaction: starting the composer, opening an issue, showing
 * the region popup, or showing a long snackbar.
 */
package com.selvivex.ui.epaper.current

import com.google.android.material.snackbar.Snackbar
import com.selvivex.ui.epaper.EpaperUtils

internal fun CurrentIssueFragment.handleEffect(effect: CurrentIssueViewModel.Effect) {
  when (effect) {
    is CurrentIssueViewModel.Effect.RequestAccess -> {
      startComposer(effect.readerUrl, effect.pubId)
    }
    is CurrentIssueViewModel.Effect.OpenIssue -> EpaperUtils.openIssue(effect.issue, requireActivity())
    is CurrentIssueViewModel.Effect.OpenRegionSelector -> {
      // The popup is anchored at the toolbar and given the current region.
      regionsSelectorPopUp.showAtView(binding.toolbar, effect.currentRegion)
    }
    is CurrentIssueViewModel.Effect.ShowInfo -> Snackbar.make(binding.root, effect.info, Snackbar.LENGTH_LONG)
      .show()
  }
}

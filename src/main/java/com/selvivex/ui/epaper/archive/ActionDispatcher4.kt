/*
 * Turns the view model into a function value that takes an action and hands it on unchanged.
 */
package com.selvivex.ui.epaper.archive

/**
 * Forwards actions to [IssueArchiveViewModel.dispatch].
 */
internal class ActionDispatcher4(
  private val viewModel: IssueArchiveViewModel
) : (IssueArchiveViewModel.Action) -> Unit {
  override fun invoke(action: IssueArchiveViewModel.Action) = viewModel.dispatch(action)
}

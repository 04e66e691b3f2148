/*
 * A function object that passes any action it is invoked with straight on to the view model's
 * dispatch.
 */
package com.selvivex.ui.article

class SetHeaderDataDispatch(
  val viewModel: ArticleFragmentControllerViewModel
): (ArticleFragmentControllerViewModel.Action) -> Unit {
  override fun invoke(
    action: ArticleFragmentControllerViewModel.Action
  ) {
    viewModel.dispatch(action)
  }
}

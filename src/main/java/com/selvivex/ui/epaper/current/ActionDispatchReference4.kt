/*
 * Wraps a view model as a function value forwarding each Action to dispatch.
 */
package com.selvivex.ui.epaper.current

import kotlin.jvm.internal.FunctionReferenceImpl

private class ActionDispatchReference4(
  receiver: Any
) : FunctionReferenceImpl(
  1,
  receiver,
  CurrentIssueViewModel::class.java,
  "dispatch",
  "dispatch(Ljava/lang/Object;)V",
  0
),
  (CurrentIssueViewModel.Action) -> Any? {
  /**
   * Casting fails if the receiver is not a CurrentIssueViewModel.
   */
  override fun invoke(action: CurrentIssueViewModel.Action) {
    (receiver as CurrentIssueViewModel).dispatch(action)
  }
}

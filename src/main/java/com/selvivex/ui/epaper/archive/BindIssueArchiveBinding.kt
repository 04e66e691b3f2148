/*
 * Wraps the view binding's bind call as a function from an inflated root view.
 */
package com.selvivex.ui.epaper.archive

import android.view.View
import com.selvivex.databinding.FragmentIssueArchiveBinding

internal object BindIssueArchiveBinding : (View) -> FragmentIssueArchiveBinding {
  override fun invoke(view: View) = FragmentIssueArchiveBinding.bind(view)
}

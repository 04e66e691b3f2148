/*
 * Exposes FragmentCurrentIssueBinding.bind as a function value that maps a View to its binding.
 */
package com.selvivex.ui.epaper.current

import android.view.View
import com.selvivex.databinding.FragmentCurrentIssueBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * No receiver is bound, so the View argument is the only input to bind.
 */
private class BindFragmentCurrentIssue :
  FunctionReferenceImpl(
    1,
    FragmentCurrentIssueBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/selvivex/databinding/FragmentCurrentIssueBinding;",
    0
  ), (View) -> Any? {
  override fun invoke(view: View): FragmentCurrentIssueBinding = FragmentCurrentIssueBinding.bind(view)
}

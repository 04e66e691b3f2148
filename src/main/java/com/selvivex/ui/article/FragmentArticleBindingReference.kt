/*
 * A single shared function object that turns a View into a FragmentArticleBinding through the
 * generated bind method, usable wherever a binding factory is expected.
 */
package com.selvivex.ui.article

import android.view.View
import com.selvivex.databinding.FragmentArticleBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object FragmentArticleBindingReference : FunctionReferenceImpl(1, FragmentArticleBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/selvivex/databinding/FragmentArticleBinding;", 0), (View) -> Any? {
    override fun invoke(view: View): FragmentArticleBinding = FragmentArticleBinding.bind(view)
}

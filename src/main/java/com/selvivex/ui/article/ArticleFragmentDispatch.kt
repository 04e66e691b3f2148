/*
 * Wraps the view model's dispatch method as a function object bound to a receiver, so actions can
 * be handed around as a callback.
 */
package com.selvivex.ui.article

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArticleFragmentDispatch(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ArticleFragmentControllerViewModel::class.java, "dispatch", "dispatch(Ljava/lang/Object;)V", 0
), (ArticleFragmentControllerViewModel.Action) -> Any? {
    override fun invoke(p0: ArticleFragmentControllerViewModel.Action) { (receiver as ArticleFragmentControllerViewModel).dispatch(p0) }
}

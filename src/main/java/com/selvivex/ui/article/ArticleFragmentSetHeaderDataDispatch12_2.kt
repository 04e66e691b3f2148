/*
 * Adapts the controller's dispatch into a one-argument function, so each Action passed to invoke
 * reaches that view model.
 */
package com.selvivex.ui.article

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArticleFragmentSetHeaderDataDispatch12_2(controller: Any) : FunctionReferenceImpl(1, controller, ArticleFragmentControllerViewModel::class.java, "dispatch", "dispatch(Ljava/lang/Object;)V", 0), Function1<ArticleFragmentControllerViewModel.Action, Any?> {

    /**
     * The stored receiver is cast back to the view model before the call.
     */
    override fun invoke(p1: ArticleFragmentControllerViewModel.Action) =
        (this.receiver as ArticleFragmentControllerViewModel).dispatch(p1)
}

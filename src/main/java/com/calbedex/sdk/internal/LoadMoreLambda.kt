/*
 * Holds a stories view and forwards each invocation to its loadMore.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.ui.view.StoriesView

internal class LoadMoreLambda(
    private val view: StoriesView
){
    operator fun invoke() {
        view.loadMore()
    }
}

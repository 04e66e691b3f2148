/*
 * Keeps an AppBarLayout lifted while a scrolling view is away from its top. The listener is stored
 * in the view's tag so that removeLiftWith can detach it later.
 */
package com.selvivex.util.extensionfunctions

import android.view.View
import android.view.ViewTreeObserver

import com.google.android.material.appbar.AppBarLayout

fun <T : View> AppBarLayout.liftWith(view: T) {
    val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        // canScrollVertically(-1) is true while content can still scroll up, that is, while the
        // view is not at its top.
        setLifted(view.canScrollVertically(-1))
    }
    view.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)
    // This replaces any tag the view already held.
    view.tag = onScrollChangedListener
}

fun <T : View> AppBarLayout.removeLiftWith(view: T) {
    (view.tag as? ViewTreeObserver.OnScrollChangedListener)?.let {
        view.viewTreeObserver.removeOnScrollChangedListener(it)
    }
}

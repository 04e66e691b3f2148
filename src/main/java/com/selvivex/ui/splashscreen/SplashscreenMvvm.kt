package com.selvivex.ui.splashscreen

import android.net.Uri
import android.os.Bundle

import com.selvivex.data.model.remote.startposter.StartPosterResponse
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

import i.l.i_2

import s.a.a.a.a.b
import s.a.a.a.a.c

interface SplashscreenMvvm {
    interface View : MvvmView
    /**
     * Also implements c so the start poster's over-scroll decor can report updates straight to the
     * view model.
     */
    interface ViewModel : MvvmViewModel<View>, c {
        fun load()
        fun loadFromUrl(uri: Uri)
        fun loadFromPush(extras: Bundle)
        fun setInAppMessageActive(active: Boolean)

        fun onStartPosterClick(view: android.view.View)

        /**
         * Mutable state the layout binds to; observers register through the property-changed
         * callbacks below.
         */
        var progress: Int
        var startPosterVisibility: Boolean
        var startPoster: StartPosterResponse?

        override fun addOnPropertyChangedCallback(callback: i_2.a)
        override fun removeOnPropertyChangedCallback(callback: i_2.a)
        override fun onOverScrollUpdate(decor: b, state: Int, offset: Float)
    }
}

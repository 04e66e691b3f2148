/*
 * Contract between the splash activity and its view model. The view is a bare MvvmView marker. The
 * view model offers loading entry points, an in-app-message flag, a start poster click handler and
 * properties the layout can observe.
 */
package com.selvivex.ui.splashscreen

import android.net.Uri
import android.os.Bundle

import com.selvivex.data.model.remote.startposter.StartPosterResponse
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

import androidx.databinding.Observable

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener

interface SplashscreenMvvm {
    interface View : MvvmView
    /**
     * Also implements IOverScrollUpdateListener so the start poster's over-scroll decor can report updates straight to the
     * view model.
     */
    interface ViewModel : MvvmViewModel<View>, IOverScrollUpdateListener {
        /**
         * Each of these three loaders is picked by the activity from the intent: plain launch,
         * data URI or push extras.
         */
        fun load()
        fun loadFromUrl(uri: Uri)
        fun loadFromPush(extras: Bundle)
        /**
         * The activity passes true when a card dialog is shown and false when that dialog is
         * dismissed.
         */
        fun setInAppMessageActive(active: Boolean)

        fun onStartPosterClick(view: android.view.View)

        var progress: Int
        var startPosterVisibility: Boolean
        var startPoster: StartPosterResponse

        /**
         * These are redeclared from a supertype; registering these callbacks lets observers hear
         * changes to the properties above.
         */
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        /**
         * The activity's vertical bounce decor on the start poster calls this with its state and
         * offset.
         */
        override fun onOverScrollUpdate(decor: IOverScrollDecor?, state: Int, offset: Float)
    }
}

/*
 * Defines the contract between the login screen and its view model. View lists the UI actions the
 * view model can request, from toasts and dialogs to launching the Piano widget or leaving the
 * screen. ViewModel lists the events the activity passes in: launch data, login results and the
 * back press. Both extend the project's base MVVM types.
 */
package com.selvivex.ui.authorization

import androidx.annotation.StringRes
import androidx.databinding.Observable
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.pianoabohublibandroid.model.piano.AuthResult
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface AuthMvvm {

    interface View : MvvmView {
        fun showToast(text: String)

        fun showDialogView(@StringRes textRes: Int)

        fun showRetry()

        fun launchPiano(widgetId: String?)

        fun finishActivity()

        fun goToMain()
    }

    interface ViewModel : MvvmViewModel<View> {
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        fun handleActivityResult(authResult: AuthResult)

        fun startedWithContentItemId(contentItemId: Int, pianoWidget: String?)

        fun startedWithoutContentItemId(pianoWidget: String?)

        fun setContentItem(contentItem: ContentItemDto?)

        fun setStartedFromComposer(startedFromComposer: Boolean)

        fun clearCustomerProcessContentItem()

        fun onBackPressed()
    }
}

/*
 * Contract for registration: the view adds nothing to MvvmView, while the view model holds a
 * RegisterState and exposes four styled texts, two toggle handlers, a register action and
 * Observable callback registration.
 */
package com.selvivex.ui.authorization.register

import android.text.Spannable
import android.widget.CompoundButton
import androidx.databinding.Observable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.StateMvvmViewModel

interface RegisterMvvm {

    interface View : MvvmView

    interface ViewModel : StateMvvmViewModel<View, RegisterState> {
        val agbText: Spannable
        val newsletterText: Spannable
        val introText: Spannable
        val switchText: Spannable

        /**
         * The parameter list matches CompoundButton.OnCheckedChangeListener, so these handlers can
         * serve as checked-change listeners.
         */
        fun onAgbClick(compoundButton: CompoundButton, checked: Boolean)
        fun onNewsletterClick(compoundButton: CompoundButton, checked: Boolean)
        fun onRegisterClick()
        override fun addOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback)

        override fun removeOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback)
    }

}

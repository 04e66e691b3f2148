/*
 * Defines the contract for the abo purchase screen: info text, a buying flag and a buy-click
 * handler.
 */
package com.selvivex.ui.authorization.abo

import android.text.Spannable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface AboMvvm {
    interface View : MvvmView
    interface ViewModel : MvvmViewModel<View> {
        val aboInfoText: Spannable
        fun onBuyAboClick()
        val isBuying: Boolean
    }
}

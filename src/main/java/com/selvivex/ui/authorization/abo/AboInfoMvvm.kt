/*
 * Defines the contract for the abo info screen, whose view model supplies one styled Spanned text.
 */
package com.selvivex.ui.authorization.abo

import android.text.Spanned
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface AboInfoMvvm {
    interface View : MvvmView
    interface ViewModel : MvvmViewModel<View> {
        val text: Spanned
    }
}

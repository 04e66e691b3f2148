/*
 * Defines the contract between the interests screen and its view model. The view model exposes a
 * visibility flag and a submit action, and the view offers setDragDrop, which the view model calls
 * with its adapter.
 */
package com.selvivex.ui.mysite.interests.my

import androidx.databinding.ObservableBoolean

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.AdapterMvvmViewModel
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter

interface MyInterestsMvvm {
    interface ViewModel : AdapterMvvmViewModel<View> {
        val itemsVisible: ObservableBoolean
        fun onSubmitClick()
    }

    interface View : MvvmView {
        fun setDragDrop(adapter: MyInterestsAdapter)
    }
}

/*
 * Sets out the contract for one chooser row. The view model receives a ressort and a callback
 * through update and exposes the row's color and name for binding. checkedLayout reports the row
 * as chosen.
 */
package com.selvivex.ui.topnews.dialog.recyclerview

import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.topnews.RessortChooserCallback

import androidx.databinding.Observable

interface RessortChooserItemMvvm {
    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View> {

        fun update(ressort: Ressort, callback: RessortChooserCallback)
        val color: Int?
        val name: String?
        fun checkedLayout()
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }
}

/*
 * Defines the contract for the weather location list screen: a loading flag that observers follow
 * through property change callbacks, plus a search getter and a search action that runs a new
 * query.
 */
package com.selvivex.ui.weather.weatherlocation.all

import androidx.databinding.Observable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.AdapterMvvmViewModel

interface AllWeatherLocationsMvvm {
    interface View : MvvmView

    interface ViewModel : AdapterMvvmViewModel<View> {
        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        val loading: Boolean

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        fun search(): String

        fun search(text: String)
    }
}

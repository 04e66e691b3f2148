/*
 * Contracts for a web-content screen: a view plus a view model exposing title, loading state and
 * page-loaded callback.
 */
package com.selvivex.ui.freehtml

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface FreeHtmlMvvm {
    interface View : MvvmView
    interface ViewModel : MvvmViewModel<View> {
        var title: String
        val webPageLoading: Boolean

        fun onPageLoaded()
    }
}

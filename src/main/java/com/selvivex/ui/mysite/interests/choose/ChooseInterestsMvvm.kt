/*
 * Contract for the interest chooser. The view renders items, shows a none-selected alert and
 * finishes, while the view model receives toggles and submit clicks and exposes a loading flag.
 */
package com.selvivex.ui.mysite.interests.choose

import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface ChooseInterestsMvvm {

    interface View: MvvmView {
        fun finish()
        fun addOrUpdateInterests(interestItems: List<InterestItem>)
        fun showNoItemSelectedAlert()
    }

    interface ViewModel: MvvmViewModel<View> {
        fun onInterestItemSelectChanged(itemId: String, isChecked: Boolean)
        fun onSubmitClick()
        val loading: Boolean
    }
}

/*
 * Declares the contract between the account screen and its view model: bindable user fields and
 * flags for the layout, click handlers, and one callback that lets the view model reach the
 * screen.
 */
package com.selvivex.ui.myaccount

import androidx.databinding.Bindable
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface MyAccountMvvm {
    interface ViewModel : MvvmViewModel<View> {
        @get:Bindable
        val forename: String?

        @get:Bindable
        val surname: String?

        @get:Bindable
        val username: String?

        @get:Bindable
        val birthdate: String?

        @get:Bindable
        val email: String?

        @get:Bindable
        val phone: String?

        @get:Bindable
        val isBirthdateVisible: Boolean

        @get:Bindable
        val isPhoneVisible: Boolean

        @get:Bindable
        val abotext: Int

        fun onAboClick(view: android.view.View)
        fun onEditAddressClick(view: android.view.View)

        fun logout()

        fun onAboActivityResult()

        companion object {

            // The view model passes this when starting the abo flow, and the activity matches it
            // to pick out that flow's result.
            val REQUEST_CODE_ABO_ACTIVITY = 3564

        }
    }

    interface View : MvvmView {

        fun onEditAddressClick()

    }
}

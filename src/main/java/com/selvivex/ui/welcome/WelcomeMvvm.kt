/*
 * Declares the welcome screen's view contract, adding nothing to MvvmView.
 */
package com.selvivex.ui.welcome

import com.selvivex.ui.base.view.MvvmView

interface WelcomeMvvm {
    interface View : MvvmView
}

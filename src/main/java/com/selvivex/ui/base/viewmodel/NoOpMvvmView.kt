/*
 * View type with no members, used as the type argument of NoOpViewModel.
 */
package com.selvivex.ui.base.viewmodel

import com.selvivex.ui.base.view.MvvmView

class NoOpMvvmView : MvvmView

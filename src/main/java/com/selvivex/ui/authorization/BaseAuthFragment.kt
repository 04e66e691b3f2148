/*
 * Base class for auth-flow fragments. Once the view is created, it pushes the subclass's toolbar
 * title resource to the host, but only when the host is an AuthActivity. Other hosts are left
 * untouched.
 */
package com.selvivex.ui.authorization

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.base.viewmodel.MvvmViewModel

abstract class BaseAuthFragment<B : ViewDataBinding, VM : MvvmViewModel<*>> : BaseFragment<B, VM>() {

    @get:StringRes
    abstract val toolbarTitleRes: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AuthActivity)?.setToolbarTitle(toolbarTitleRes)
    }
}

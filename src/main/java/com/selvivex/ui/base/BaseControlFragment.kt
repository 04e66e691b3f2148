/*
 * Base fragment that holds a controller view model and inflates a fixed layout.
 */
package com.selvivex.ui.base

import android.content.Context

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.selvivex.ui.base.viewmodel.ControllerViewModel

import leakcanary.ObjectWatcher

/**
 * Base fragment for screens driven by a [ControllerViewModel].
 */
open class BaseControlFragment<VM : ControllerViewModel<*, *, *>> : Fragment {
    lateinit var viewModel: VM
    lateinit var objectWatcher: ObjectWatcher

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Passes the layout to Fragment, whose default onCreateView inflates it.
     */
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)
}

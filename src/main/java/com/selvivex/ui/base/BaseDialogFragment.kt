/*
 * Dialog counterpart of the data-bound base screens: setAndBindContentView inflates the layout,
 * passes the view model to it, attaches this fragment and returns the root view for onCreateView.
 * The view model is detached when the view is destroyed, while the binding is only unbound when
 * the fragment itself is destroyed.
 */
package com.selvivex.ui.base

import com.selvivex.BR
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.base.viewmodel.NoOpViewModel

import leakcanary.ObjectWatcher

/**
 * Base dialog fragment that binds its layout to a view model.
 */
abstract class BaseDialogFragment<B : ViewDataBinding, VM : MvvmViewModel<*>> : DialogFragment(),
    MvvmView {
    lateinit var viewModel: VM
    lateinit var objectWatcher: ObjectWatcher
    /**
     * Assigned only by setAndBindContentView; onDestroy reads it, so that call must have run.
     */
    lateinit var binding: B

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    @CallSuper
    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        viewModel.detachView()
        super.onDestroyView()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes into the same bundle after the framework's own state.
        viewModel.saveInstanceState(outState)
    }

    @Suppress("UNCHECKED_CAST")
    fun setAndBindContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        @LayoutRes layoutResId: Int
    ): View {
        // Not attached to container, since the dialog fragment places the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutResId,
            container,
            false
        )
        // BR.vm is the binding variable under which the layout receives the view model
        binding.setVariable(BR.vm, viewModel)
        // Only NoOpViewModel may fail the cast silently; any other mismatch becomes a
        // RuntimeException naming both classes.
        try {
            (viewModel as MvvmViewModel<MvvmView>).attachView(this, savedInstanceState)
        } catch (e: ClassCastException) {
            if (viewModel !is NoOpViewModel) {
                throw RuntimeException(
                    javaClass.simpleName
                        + " must implement MvvmView subclass as declared in "
                        + viewModel.javaClass.simpleName
                )
            }
        }
        return binding.root
    }
}

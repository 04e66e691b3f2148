/*
 * Fragment base that binds a layout to a view model once per view lifetime. setAndBindContentView
 * inflates only when no binding exists, then passes the view model and attaches this fragment;
 * onDestroyView detaches it and drops the binding, so the next view inflates afresh.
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
import androidx.fragment.app.Fragment

import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.base.viewmodel.NoOpViewModel

import kotlin.UninitializedPropertyAccessException

import leakcanary.ObjectWatcher

/**
 * Base fragment that binds its layout to a view model.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : MvvmViewModel<*>> : Fragment, MvvmView {
    lateinit var viewModel: VM
    lateinit var objectWatcher: ObjectWatcher
    private var _binding: B? = null
    /**
     * Throws NullPointerException outside the span between setAndBindContentView and
     * onDestroyView.
     */
    val binding: B
        get() = _binding!!

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    constructor() : super()

    @CallSuper
    override fun onDestroyView() {
        // Clearing _binding here, not in onDestroy, releases the views while the fragment may live
        // on in the back stack.
        viewModel.detachView()
        _binding?.unbind()
        _binding = null
        super.onDestroyView()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If viewModel was never assigned, saving is skipped instead of crashing.
        try {
            viewModel.saveInstanceState(outState)
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setAndBindContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        @LayoutRes layoutResId: Int
    ): View {
        // A second call before onDestroyView reuses the binding, only rebinding the view model and
        // attaching again.
        if (_binding == null)
            _binding = DataBindingUtil.inflate(
                inflater,
                layoutResId,
                container,
                false
            )
        // BR.vm is the binding variable under which the layout receives the view model
        _binding?.setVariable(BR.vm, viewModel)

        try {
            (viewModel as MvvmViewModel<MvvmView>).attachView(this, savedInstanceState)
        } catch (e: ClassCastException) {
            // A ClassCastException from attachView is tolerated only for NoOpViewModel.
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

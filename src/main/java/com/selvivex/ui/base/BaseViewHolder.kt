/*
 * Base RecyclerView view holder that pairs a data-binding layout with a view model and builds its
 * own injection component from the hosting activity. The component is built at construction. A
 * subclass must set viewModel before calling bindContentView, which binds the item view, passes
 * the model to the layout as vm and attaches the holder to it.
 */
package com.selvivex.ui.base

import com.selvivex.BR
import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.selvivex.injection.component.DaggerViewHolderComponent
import com.selvivex.injection.component.ViewHolderComponent
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.base.viewmodel.NoOpViewModel

abstract class BaseViewHolder<B : ViewDataBinding, VM : MvvmViewModel<*>>(itemView: View) :
        RecyclerView.ViewHolder(itemView), MvvmView {
    lateinit var viewModel: VM
    lateinit var binding: B

    val viewHolderComponent: ViewHolderComponent = DaggerViewHolderComponent.builder()
            .activityComponent(run {
                // walk up the ContextWrapper chain to find the hosting activity
                var context: Context? = itemView.context
                // Stops at the first BaseActivity; if none is found, context ends as null and no
                // activity component reaches the builder.
                while (context != null && context !is BaseActivity) {
                    context = (context as? ContextWrapper)?.baseContext
                }
                (context as BaseActivity?)?.activityComponent
            })
            .build()

    @Suppress("UNCHECKED_CAST")
    fun bindContentView(view: View) {
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as B
        binding.setVariable(BR.vm, viewModel)
        // A ClassCastException here means the holder is not the view type the model expects; it is
        // tolerated only for NoOpViewModel.
        try {
            (viewModel as MvvmViewModel<MvvmView>).attachView(this, null)
        } catch (e: ClassCastException) {
            if (viewModel !is NoOpViewModel) {
                val msg = "${javaClass.simpleName} must implement MvvmView subclass as declared in " +
                        viewModel.javaClass.simpleName
                throw RuntimeException(msg)
            }
        }
    }

    fun executePendingBindings() {
        binding.executePendingBindings()
    }

    fun viewHolderComponent(): ViewHolderComponent = viewHolderComponent

    fun viewModel(): VM = viewModel
}

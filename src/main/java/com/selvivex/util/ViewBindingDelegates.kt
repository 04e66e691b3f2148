package com.selvivex.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of an activity's content view, made on first read with [bind] from the view set by
 * setContentView (or the activity's content layout id), and kept for the activity's lifetime.
 */
fun <T : ViewBinding> Activity.viewBinding(bind: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

/**
 * The binding of a fragment's view, made on first read with [bind] from the fragment's view and
 * dropped when that view is destroyed, so the next view gets a binding of its own.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, bind) {}

/**
 * As [viewBinding], and [onDestroy] runs with the binding when the fragment's view is destroyed,
 * before the binding is dropped.
 */
fun <T : ViewBinding> Fragment.viewBindingWithOnDestroy(
    bind: (View) -> T,
    onDestroy: (T) -> Unit
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingDelegate(this, bind, onDestroy)

private class FragmentViewBindingDelegate<T : ViewBinding>(
    fragment: Fragment,
    private val bind: (View) -> T,
    private val onDestroy: (T) -> Unit
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        // Watches each view lifecycle the fragment gets and drops the binding with its view.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding?.let(onDestroy)
                    binding = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: bind(thisRef.requireView()).also { binding = it }
}

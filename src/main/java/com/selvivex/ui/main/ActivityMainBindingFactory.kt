/*
 * Exposes ActivityMainBinding.bind as a function value that turns a View into its binding.
 */
package com.selvivex.ui.main

import android.view.View
import com.selvivex.databinding.ActivityMainBinding

private object ActivityMainBindingFactory : (View) -> ActivityMainBinding {
    override operator fun invoke(view: View) = ActivityMainBinding.bind(view)
}

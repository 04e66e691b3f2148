/*
 * Returns the fragment it was built with each time it is called.
 */
package com.selvivex.ui.article

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ArticleFragmentViewModelsDefault1(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke() = fragment
}

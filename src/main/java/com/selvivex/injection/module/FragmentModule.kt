/*
 * Supplies objects built from the fragment given to this module's constructor: that fragment's
 * child FragmentManager and a ChildFragmentNavigator wrapping it, both cached per component
 * instance.
 */
package com.selvivex.injection.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.selvivex.injection.qualifier.ChildFragmentManager
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.navigator.ChildFragmentNavigator
import com.selvivex.ui.base.navigator.FragmentNavigator

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(@JvmField val mFragment: Fragment) {

    @PerFragment
    @Provides
    @ChildFragmentManager
    internal fun provideChildFragmentManager(): FragmentManager = mFragment.childFragmentManager

    /**
     * The navigator gets the fragment itself, not the child manager provided above.
     */
    @PerFragment
    @Provides
    internal fun provideFragmentNavigator(): FragmentNavigator = ChildFragmentNavigator(mFragment)
}

/*
 * Declares the view fields and view-model slot for the onboarding-start layout, plus static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_onboarding_start, and a concrete
 * subclass supplies the views and implements setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.onboarding.OnboardingStartMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentOnboardingStartBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final ImageView appIcon;
    public final ImageView icon;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.selvivex.util.views.CustomFontTextView toolbarTitle;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    /**
     * Holds the view model last passed to setVm. getVm returns it, and it is null until set.
     */
    public OnboardingStartMvvm.ViewModel mVm;

    /**
     * _localFieldCount goes to the superclass as the number of observed slots. The views arrive
     * already cast and in this fixed order from the subclass constructor.
     */
    public FragmentOnboardingStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , ImageView appIcon
        , ImageView icon
        , androidx.appcompat.widget.Toolbar toolbar
        , com.selvivex.util.views.CustomFontTextView toolbarTitle
        , TextView tvSubtitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appIcon = appIcon;
        this.icon = icon;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    public abstract void setVm(OnboardingStartMvvm.ViewModel vm);
    public OnboardingStartMvvm.ViewModel getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static FragmentOnboardingStartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static FragmentOnboardingStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingStartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the binding produced for this layout being a
        // FragmentOnboardingStartBinding.
        return (FragmentOnboardingStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_start, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentOnboardingStartBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated root is returned
        // unattached.
        return (FragmentOnboardingStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_start, null, false, bindingComponent);
    }

    public static FragmentOnboardingStartBinding bind(View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingStartBinding bind(View view, Object bindingComponent) {
        return (FragmentOnboardingStartBinding)bind(bindingComponent, view, R.layout.fragment_onboarding_start);
    }
}

/*
 * Declares the view fields for the onboarding-topics layout: an included toolbar binding, a
 * button, a flow layout, an image, a constraint layout, a scroll view and two text views, plus the
 * view-model slot. Static factories inflate or bind R.layout.fragment_onboarding_topics through
 * ViewDataBinding, and a concrete subclass supplies the views and implements setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.onboarding.OnboardingTopicsMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentOnboardingTopicsBinding extends ViewDataBinding {
    public final ToolbarOnboardingBinding appBarLayout;
    public final com.selvivex.util.views.CustomFontButton btnOnboardingTopics;
    public final org.apmem.tools.layouts.FlowLayout flowlayout;
    public final ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout onboardingTopicsLayout;
    public final androidx.core.widget.NestedScrollView topicLayout;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    /**
     * Holds the view model last passed to setVm. getVm returns it, and it is null until set.
     */
    public OnboardingTopicsMvvm.ViewModel mVm;

    /**
     * The toolbar arrives as a binding object rather than a view because it comes from an included
     * layout.
     */
    public FragmentOnboardingTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarOnboardingBinding appBarLayout
        , com.selvivex.util.views.CustomFontButton btnOnboardingTopics
        , org.apmem.tools.layouts.FlowLayout flowlayout
        , ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout onboardingTopicsLayout
        , androidx.core.widget.NestedScrollView topicLayout
        , TextView tvSubtitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Links the included toolbar binding to this binding as its container, so the toolbar's
        // rebind requests go through this binding.
        setContainedBinding(this.appBarLayout);
        this.btnOnboardingTopics = btnOnboardingTopics;
        this.flowlayout = flowlayout;
        this.icon = icon;
        this.onboardingTopicsLayout = onboardingTopicsLayout;
        this.topicLayout = topicLayout;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    public abstract void setVm(com.selvivex.ui.onboarding.OnboardingTopicsMvvm.ViewModel vm);
    public OnboardingTopicsMvvm.ViewModel getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static FragmentOnboardingTopicsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static FragmentOnboardingTopicsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingTopicsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the binding produced for fragment_onboarding_topics being this type.
        return (FragmentOnboardingTopicsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_topics, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentOnboardingTopicsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached to any
        // parent.
        return (FragmentOnboardingTopicsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_topics, null, false, bindingComponent);
    }

    public static FragmentOnboardingTopicsBinding bind(View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingTopicsBinding bind(View view, Object bindingComponent) {
        return (FragmentOnboardingTopicsBinding)bind(bindingComponent, view, R.layout.fragment_onboarding_topics);
    }
}

/*
 * Declares the base binding for the welcome layout: it holds the toolbar view and the
 * NoOpViewModel variable, and gives static factories that inflate the activity_welcome layout or
 * bind an existing view. Each factory without a component argument forwards to the matching
 * overload that takes one. Those overloads hand the layout id to ViewDataBinding, which creates
 * the matching binding instance. Subclasses supply setVm and the binding logic.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    public NoOpViewModel mVm;
    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar is taken from the views the subclass found when it mapped the layout.
        this.toolbar = toolbar;
    }
    /**
     * Implementations decide whether setting the model also schedules a rebind.
     */
    public abstract void setVm(@Nullable NoOpViewModel mVm);
    @Nullable
    public NoOpViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for
        // R.layout.activity_welcome.
        return (ActivityWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload never attaches the inflated view to a parent.
        return (ActivityWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
    }
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view tree instead of inflating a new one.
        return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
    }
}

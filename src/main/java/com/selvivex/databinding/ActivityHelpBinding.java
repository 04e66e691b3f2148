/*
 * Declares the views and the view model slot for the help screen layout, plus the static ways to
 * create its binding. inflate and bind go through ViewDataBinding with R.layout.activity_help,
 * using the default binding component when none is given. A concrete subclass supplies setVm and
 * the rebind logic.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.help.HelpMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final Toolbar toolbar;
    public HelpMvvm.ViewModel mVm;

    /**
     * _localFieldCount is the number of observer slots the subclass uses with updateRegistration.
     * The final view fields are set once here.
     */
    public ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout
        , RecyclerView recyclerview
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerview = recyclerview;
        this.toolbar = toolbar;
    }
    public abstract void setVm(@Nullable HelpMvvm.ViewModel Vm);

    @Nullable
    public HelpMvvm.ViewModel getVm() {
        // Returns whatever setVm last stored, or null if it was never called.
        return mVm;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the view comes back detached.
        return (ActivityHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object component) {
        return (ActivityHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated view of this layout in its binding instead of inflating a new
        // one.
        return (ActivityHelpBinding) ViewDataBinding.bind(component, view, R.layout.activity_help);
    }
}

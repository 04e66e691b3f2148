/*
 * Exposes the three views of the activity_auth layout as public final fields, plus a slot for an
 * AuthMvvm.ViewModel, and gives static factories that either inflate that layout or attach to a
 * view already inflated from it. Every inflate and bind overload ends in a ViewDataBinding helper
 * called with R.layout.activity_auth, and the object that helper returns fills the fields through
 * the constructor. setVm is abstract, so the returned subclass decides what storing a view model
 * does.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.authorization.AuthMvvm;
import com.selvivex.util.views.CustomFontTextView;

public abstract class ActivityAuthBinding extends ViewDataBinding {
    public final CustomFontTextView btnRetry;

    public final FrameLayout container;

    public final LinearLayout retryLayout;
    /**
     * Written only through the subclass's setVm. getVm returns whatever was last stored there, or
     * null before any call.
     */
    protected AuthMvvm.ViewModel mVm;

    public ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontTextView btnRetry, FrameLayout container, LinearLayout retryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.container = container;
        this.retryLayout = retryLayout;
    }

    public abstract void setVm(AuthMvvm.ViewModel vm);

    public AuthMvvm.ViewModel getVm() {
        return mVm;
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and the overload below is called with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityAuthBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityAuthBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
    }

    /**
     * Expects a view inflated from activity_auth. The cast in the overload below assumes the
     * helper returns a binding of this type.
     */
    public static ActivityAuthBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityAuthBinding bind(View view, Object component) {
        return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
    }
}

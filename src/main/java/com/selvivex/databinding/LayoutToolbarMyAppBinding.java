/*
 * Holds typed references to the app bar, tab layout and material toolbar of layout_toolbar_my_app,
 * and offers static ways to get one. Inflating goes through ViewDataBinding.inflateInternal with
 * this layout id. Binding wraps a view hierarchy that already exists. The overloads without a
 * component argument pass null and hand off to the deprecated overloads, which carry the layout
 * id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.R;

public abstract class LayoutToolbarMyAppBinding extends ViewDataBinding {

    public final AppBarLayout appbarLayout;

    public final TabLayout tlMyApp;

    public final MaterialToolbar toolbar;

    /**
     * The subclass fills these fields from its slot array, so each argument must be the matching
     * view from the layout.
     */
    public LayoutToolbarMyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appbarLayout, TabLayout tlMyApp, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.tlMyApp = tlMyApp;
        this.toolbar = toolbar;
    }

    public static LayoutToolbarMyAppBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A lone null argument selects the (LayoutInflater, Object) overload, which inflates
        // without a parent and does not attach.
        return inflate(inflater, null);
    }

    public static LayoutToolbarMyAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The four-argument overload is chosen by arity, and its component is null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutToolbarMyAppBinding inflate(LayoutInflater inflater,
                                                    Object bindingComponent) {
        return (LayoutToolbarMyAppBinding) inflateInternal(inflater, R.layout.layout_toolbar_my_app, null, false,
                bindingComponent);
    }

    @Deprecated
    public static LayoutToolbarMyAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    Object bindingComponent) {
        return (LayoutToolbarMyAppBinding) inflateInternal(inflater, R.layout.layout_toolbar_my_app, root,
                attachToRoot, bindingComponent);
    }

    public static LayoutToolbarMyAppBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Passing null selects bind(View, Object), tied to layout_toolbar_my_app's id.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutToolbarMyAppBinding bind(View view,
                                                 Object bindingComponent) {
        return (LayoutToolbarMyAppBinding) bind(bindingComponent, view, R.layout.layout_toolbar_my_app);
    }
}

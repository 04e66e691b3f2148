/*
 * Holds typed references to the app bar, tab layout and material toolbar of
 * layout_toolbar_personalization, and offers static ways to get one. The inflate overloads create
 * the views through ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap
 * views that already exist. The public short overloads pass null for the component and hand off to
 * the deprecated ones, which carry the layout id.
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

public abstract class LayoutToolbarPersonalizationBinding extends ViewDataBinding {

    public final AppBarLayout appbarLayout;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbar;

    /**
     * The subclass fills these fields from its slot array, so tabLayout and toolbar must be the
     * views tagged with their ids.
     */
    public LayoutToolbarPersonalizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppBarLayout appbarLayout, TabLayout tabLayout, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public static LayoutToolbarPersonalizationBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With one null argument the call resolves to the (LayoutInflater, Object) overload, not
        // the three-argument one, so there is no parent and no attachment.
        return inflate(inflater, null);
    }

    public static LayoutToolbarPersonalizationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                              boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Chosen by arity, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutToolbarPersonalizationBinding inflate(LayoutInflater inflater,
                                                              Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must place the returned
        // root.
        return (LayoutToolbarPersonalizationBinding) inflateInternal(inflater,
                R.layout.layout_toolbar_personalization, null, false, bindingComponent);
    }

    @Deprecated
    public static LayoutToolbarPersonalizationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                              boolean attachToRoot, Object bindingComponent) {
        return (LayoutToolbarPersonalizationBinding) inflateInternal(inflater,
                R.layout.layout_toolbar_personalization, root, attachToRoot, bindingComponent);
    }

    public static LayoutToolbarPersonalizationBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // null resolves to bind(View, Object), which binds against layout_toolbar_personalization.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutToolbarPersonalizationBinding bind(View view,
                                                           Object bindingComponent) {
        return (LayoutToolbarPersonalizationBinding) bind(bindingComponent, view, R.layout.layout_toolbar_personalization);
    }
}

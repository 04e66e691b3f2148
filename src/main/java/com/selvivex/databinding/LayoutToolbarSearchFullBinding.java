/*
 * Holds typed references to the app bar, back icon, search text layout, its edit text and the
 * toolbar of layout_toolbar_search_full, and offers static ways to get one. Inflating goes through
 * ViewDataBinding.inflateInternal with this layout id. Binding wraps a hierarchy that already
 * exists. The public short overloads pass a null component and hand off to the deprecated
 * overloads, the only ones naming the layout.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvivex.R;

public abstract class LayoutToolbarSearchFullBinding extends ViewDataBinding {

    public final AppBarLayout appbarLayout;

    public final ImageView ivBack;

    public final TextInputLayout search;

    public final TextInputEditText searchEditText;

    public final Toolbar toolbar;

    /**
     * The subclass supplies each view from its slot array. The parameter order here is appbar,
     * back, search, edit text, toolbar, and it does not follow the slot numbers.
     */
    public LayoutToolbarSearchFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppBarLayout appbarLayout, ImageView ivBack, TextInputLayout search,
                                          TextInputEditText searchEditText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.ivBack = ivBack;
        this.search = search;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    public static LayoutToolbarSearchFullBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A single null argument selects the (LayoutInflater, Object) overload, so the views are
        // inflated with no parent and are not attached.
        return inflate(inflater, null);
    }

    public static LayoutToolbarSearchFullBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Picked by arity, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutToolbarSearchFullBinding inflate(LayoutInflater inflater,
                                                         Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // hierarchy.
        return (LayoutToolbarSearchFullBinding) inflateInternal(inflater, R.layout.layout_toolbar_search_full, null,
                false, bindingComponent);
    }

    @Deprecated
    public static LayoutToolbarSearchFullBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot, Object bindingComponent) {
        return (LayoutToolbarSearchFullBinding) inflateInternal(inflater, R.layout.layout_toolbar_search_full,
                root, attachToRoot, bindingComponent);
    }

    public static LayoutToolbarSearchFullBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // null resolves to bind(View, Object), which binds against layout_toolbar_search_full.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutToolbarSearchFullBinding bind(View view,
                                                      Object bindingComponent) {
        return (LayoutToolbarSearchFullBinding) bind(bindingComponent, view, R.layout.layout_toolbar_search_full);
    }
}

/*
 * Holds typed references to the app bar, back icon, toolbar and title text view of the
 * layout_toolbar_blue layout, and offers static ways to get one. The inflate overloads build views
 * from the layout resource through ViewDataBinding.inflateInternal. The bind overloads attach to
 * views that already exist. The short overloads pass a null component and hand off to the
 * deprecated ones, which are the only ones that name the layout id.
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
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public abstract class LayoutToolbarBlueBinding extends ViewDataBinding {

    public final AppBarLayout appbarLayout;

    public final ImageView ivBack;

    public final Toolbar toolbar;

    public final CustomFontTextView toolbarTitle;

    /**
     * The subclass passes each view here after finding it in the inflated hierarchy by slot index,
     * so every argument must be the matching view.
     */
    public LayoutToolbarBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppBarLayout appbarLayout, ImageView ivBack, Toolbar toolbar, CustomFontTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static LayoutToolbarBlueBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passing one null argument selects the (LayoutInflater, Object) overload, so the views
        // are inflated with no parent and are not attached.
        return inflate(inflater, null);
    }

    public static LayoutToolbarBlueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutToolbarBlueBinding inflate(LayoutInflater inflater,
                                                   Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy.
        return (LayoutToolbarBlueBinding) inflateInternal(inflater, R.layout.layout_toolbar_blue, null, false,
                bindingComponent);
    }

    @Deprecated
    public static LayoutToolbarBlueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   Object bindingComponent) {
        return (LayoutToolbarBlueBinding) inflateInternal(inflater, R.layout.layout_toolbar_blue, root, attachToRoot,
                bindingComponent);
    }

    public static LayoutToolbarBlueBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Passing null selects bind(View, Object), which checks the view against
        // layout_toolbar_blue's id.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutToolbarBlueBinding bind(View view,
                                                Object bindingComponent) {
        return (LayoutToolbarBlueBinding) bind(bindingComponent, view, R.layout.layout_toolbar_blue);
    }
}

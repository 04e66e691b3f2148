/*
 * Holds typed references to the app bar, logo image, tab layout and material toolbar of
 * layout_toolbar_news, and offers static ways to get one. The inflate overloads build the
 * hierarchy through ViewDataBinding.inflateInternal. The bind overloads wrap views that already
 * exist. The public short forms pass a null component and hand off to the deprecated forms, which
 * are the only place the layout id appears.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.selvivex.R;

public abstract class LayoutToolbarNewsBinding extends ViewDataBinding {

    public final AppBarLayout appbarLayout;

    public final ShapeableImageView ivLogo;

    public final TabLayout tlNews;

    public final MaterialToolbar toolbar;

    /**
     * The subclass supplies each view from its slot array. The argument order here is appbar,
     * logo, tabs, toolbar, and it differs from the slot order.
     */
    public LayoutToolbarNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppBarLayout appbarLayout, ShapeableImageView ivLogo, TabLayout tlNews, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.ivLogo = ivLogo;
        this.tlNews = tlNews;
        this.toolbar = toolbar;
    }

    public static LayoutToolbarNewsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A single null argument selects the (LayoutInflater, Object) overload, so inflation
        // happens with no parent and no attachment.
        return inflate(inflater, null);
    }

    public static LayoutToolbarNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutToolbarNewsBinding inflate(LayoutInflater inflater,
                                                   Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is left unattached for the
        // caller to place.
        return (LayoutToolbarNewsBinding) inflateInternal(inflater, R.layout.layout_toolbar_news, null, false,
                bindingComponent);
    }

    @Deprecated
    public static LayoutToolbarNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   Object bindingComponent) {
        return (LayoutToolbarNewsBinding) inflateInternal(inflater, R.layout.layout_toolbar_news, root, attachToRoot,
                bindingComponent);
    }

    public static LayoutToolbarNewsBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // null selects bind(View, Object), which binds against layout_toolbar_news.
        return bind(view, null);
    }

    @Deprecated
    public static LayoutToolbarNewsBinding bind(View view,
                                                Object bindingComponent) {
        return (LayoutToolbarNewsBinding) bind(bindingComponent, view, R.layout.layout_toolbar_news);
    }
}

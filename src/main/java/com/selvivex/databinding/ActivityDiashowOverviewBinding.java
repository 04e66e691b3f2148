/*
 * Holds the five views of the activity_diashow_overview layout as public final fields plus a
 * DiashowOverviewMvvm.ViewModel slot. The static inflate and bind overloads all hand
 * R.layout.activity_diashow_overview to the ViewDataBinding helpers. The object those helpers
 * return fills the fields through the constructor and implements setVm, which is abstract here.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.R;
import com.selvivex.ui.article.diashow.overview.DiashowOverviewMvvm;
import com.selvivex.util.views.CustomFontTextView;

public abstract class ActivityDiashowOverviewBinding extends ViewDataBinding {
    public final AppBarLayout appbarLayout;

    public final ImageView ivBack;

    public final RecyclerView recyclerview;

    public final CustomFontTextView title;

    public final Toolbar toolbar;
    /**
     * Written by the subclass's setVm. getVm returns it, or null before the first call.
     */
    protected DiashowOverviewMvvm.ViewModel mVm;

    /**
     * The parameter order is the contract with the subclass, which passes its bindings array slots
     * in this order.
     */
    public ActivityDiashowOverviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbarLayout, ImageView ivBack,
            RecyclerView recyclerview, CustomFontTextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.ivBack = ivBack;
        this.recyclerview = recyclerview;
        this.title = title;
        this.toolbar = toolbar;
    }

    public abstract void setVm(DiashowOverviewMvvm.ViewModel vm);

    public DiashowOverviewMvvm.ViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates under root, attaching only if attachToRoot is true. The default component fetched
     * first is discarded, and null is passed on.
     */
    public static ActivityDiashowOverviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityDiashowOverviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityDiashowOverviewBinding>inflateInternal(inflater, R.layout.activity_diashow_overview, root, attachToRoot, component);
    }

    /**
     * Inflates with no root and without attaching.
     */
    public static ActivityDiashowOverviewBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityDiashowOverviewBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityDiashowOverviewBinding>inflateInternal(inflater, R.layout.activity_diashow_overview, null, false, component);
    }

    /**
     * Wraps an existing view inflated from activity_diashow_overview. The cast in the overload
     * below assumes the helper returns this type.
     */
    public static ActivityDiashowOverviewBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDiashowOverviewBinding bind(View view, Object component) {
        return (ActivityDiashowOverviewBinding)bind(component, view, R.layout.activity_diashow_overview);
    }
}

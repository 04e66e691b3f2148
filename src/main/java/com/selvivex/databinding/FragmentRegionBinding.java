/*
 * Declares the view fields and view model slot for bindings of the fragment_region layout, plus
 * static entry points that bind an existing view or inflate the layout. Overloads without a
 * component use the default component. The other overloads pass the layout id to ViewDataBinding
 * and cast the result to this type. Setting the view model is left to a subclass.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;
import com.selvivex.ui.region.RegionMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentRegionBinding extends ViewDataBinding {
    public final ImageView appIcon;
    public final LinearLayout layoutNoRegion;
    public final RecyclerView recyclerview;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomFontTextView tbTitle;
    public final Toolbar toolbar;
    /**
     * getVm reads this field, and the subclass's setVm writes it.
     */
    public RegionMvvm.ViewModel mVm;
    /**
     * The first three arguments go to ViewDataBinding unchanged. The remaining views are stored in
     * the final fields in the same order.
     */
    public FragmentRegionBinding(Object localFieldCount, View root, int localFieldCountValue, ImageView appIcon, LinearLayout layoutNoRegion, RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout, CustomFontTextView tbTitle, Toolbar toolbar) {
        super(localFieldCount, root, localFieldCountValue);
        this.appIcon = appIcon;
        this.layoutNoRegion = layoutNoRegion;
        this.recyclerview = recyclerview;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tbTitle = tbTitle;
        this.toolbar = toolbar;
    }
    @NonNull
    public static FragmentRegionBinding bind(@NonNull View view) {
        // Overloads without a component forward to the component overloads with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * An implementation stores the view model in mVm and schedules a rebind, as
     * FragmentRegionBindingImpl does.
     */
    public abstract void setVm(@Nullable RegionMvvm.ViewModel Vm);
    public RegionMvvm.ViewModel getVm() {
        return mVm;
    }
    @Deprecated
    public static FragmentRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_region and casts the result to this class.
        return (FragmentRegionBinding)ViewDataBinding.bind(component, view, R.layout.fragment_region);
    }
    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRegionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_region, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (FragmentRegionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_region, null, false, component);
    }
}

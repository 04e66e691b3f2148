/*
 * Abstract data-binding class for the fragment_for_me layout. The constructor stores the layout's
 * app icon, news recycler, swipe-refresh container, themen image, toolbar and toolbar title as
 * public final fields. mVm holds the bound view model, and the setter for it is left to the
 * concrete subclass. The static inflate and bind overloads all resolve through ViewDataBinding
 * with R.layout.fragment_for_me, and the ones without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;
import com.selvivex.ui.forme.ForMeMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentForMeBinding extends ViewDataBinding {
	public final ImageView appIcon;
	public final RecyclerView newsRecycler;
	public final SwipeRefreshLayout swipeRefreshLayout;
	public final ImageView themen;
	public final CustomFontTextView toolbarTitle;
	public final Toolbar toolbar;

	/**
	 * Written only by the subclass's setVm; getVm returns it, and it stays null until a view model
	 * is bound.
	 */
	public ForMeMvvm.ViewModel mVm;

	/**
	 * localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
	 * subclass may register; note that toolbar comes before toolbarTitle in this parameter list.
	 */
	public FragmentForMeBinding(Object bindingComponent, View root, int localFieldCount, ImageView appIcon, RecyclerView newsRecycler, SwipeRefreshLayout swipeRefreshLayout, ImageView themen, Toolbar toolbar, CustomFontTextView toolbarTitle) {
		super(bindingComponent, root, localFieldCount);
		this.appIcon = appIcon;
		this.newsRecycler = newsRecycler;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.themen = themen;
		this.toolbarTitle = toolbarTitle;
		this.toolbar = toolbar;
	}

	public abstract void setVm(@Nullable ForMeMvvm.ViewModel vm);

	@Nullable
	public ForMeMvvm.ViewModel getVm() {
		return mVm;
	}

	public static FragmentForMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
		return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentForMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
		return (FragmentForMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_for_me, parent, attachToRoot, component);
	}

	public static FragmentForMeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentForMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With no parent and attachToRoot false, the inflated root comes back detached, and the
		// caller must add it to a view hierarchy itself.
		return (FragmentForMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_for_me, null, false, component);
	}

	public static FragmentForMeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentForMeBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps a view that was already inflated from fragment_for_me instead of inflating a new
		// one.
		return (FragmentForMeBinding)bind(component, view, R.layout.fragment_for_me);
	}
}

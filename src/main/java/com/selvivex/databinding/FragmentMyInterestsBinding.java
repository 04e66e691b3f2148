/*
 * Abstract data-binding class for the fragment_my_interests layout that holds its RecyclerView and
 * keeps the bound MyInterestsMvvm.ViewModel in mVm, with setVm supplied by the concrete subclass.
 * The static inflate and bind overloads create it from R.layout.fragment_my_interests through
 * ViewDataBinding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.mysite.interests.my.MyInterestsMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentMyInterestsBinding extends ViewDataBinding {
	public final RecyclerView recyclerview;

	/**
	 * Set only through the subclass's setVm and null until then; getVm returns it unchanged.
	 */
	public MyInterestsMvvm.ViewModel mVm;

	/**
	 * localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
	 */
	public FragmentMyInterestsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerview) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerview = recyclerview;
	}

	public abstract void setVm(@Nullable MyInterestsMvvm.ViewModel vm);

	@Nullable
	public MyInterestsMvvm.ViewModel getVm() {
		return mVm;
	}

	public static FragmentMyInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
		// The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
		return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentMyInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
		// The cast depends on the data-binding mapper producing this class for
		// fragment_my_interests.
		return (FragmentMyInterestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_interests, parent, attachToRoot, component);
	}

	public static FragmentMyInterestsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentMyInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With no parent and attachToRoot false, the root comes back detached, and the caller must
		// attach it.
		return (FragmentMyInterestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_interests, null, false, component);
	}

	public static FragmentMyInterestsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentMyInterestsBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps a view that was already inflated from fragment_my_interests instead of inflating a
		// new one.
		return (FragmentMyInterestsBinding)bind(component, view, R.layout.fragment_my_interests);
	}
}

/*
 * Abstract data-binding class for the fragment_single_ressort layout. It exposes the toolbar
 * include, coordinator, list, refresh layout and error text as final fields. Its static inflate
 * and bind methods route into the deprecated overloads. Those ask ViewDataBinding to inflate or
 * bind the layout resource and cast the result to this type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;
import com.selvivex.util.views.TextViewWithImages;

public abstract class FragmentSingleRessortBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextViewWithImages tvError;

  /**
   * The views arrive already located; _localFieldCount tells the base class how many observable
   * local fields the subclass tracks.
   */
  public FragmentSingleRessortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding appbar, CoordinatorLayout coordinatorLayout,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshLayout,
      TextViewWithImages tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvError = tvError;
  }

  @NonNull
  public static FragmentSingleRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each non-deprecated entry point calls DataBindingUtil.getDefaultComponent() before it delegates, and the
    // deprecated overloads do not. Keep that split when adding overloads.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSingleRessortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same pattern as the three-argument overload, with no parent and no attach.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentSingleRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding; the cast requires that
    // binding to be of this type.
    return (FragmentSingleRessortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_ressort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSingleRessortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (FragmentSingleRessortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_ressort, null, false, component);
  }

  public static FragmentSingleRessortBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view by the same route as inflate, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSingleRessortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind with this layout's resource id, then narrows the result to
    // this type.
    return (FragmentSingleRessortBinding)bind(component, view, R.layout.fragment_single_ressort);
  }
}

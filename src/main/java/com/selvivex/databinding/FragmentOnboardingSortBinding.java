/*
 * Binds the fragment_onboarding_sort layout, whose root is a CoordinatorLayout. bind finds the
 * view with id appbar and wraps it in its own LayoutToolbarBlueBinding, then finds two text views
 * and a RecyclerView. It throws a NullPointerException with the resource name of the first id not
 * found. inflate feeds the inflated root into bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingSortBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the child with id appbar, so that child's own views are reached
   * through this object rather than through a raw View.
   */
  public final LayoutToolbarBlueBinding appbar;

  public final MaterialTextView label;

  public final RecyclerView recyclerview;

  public final MaterialTextView regionenTh;

  private FragmentOnboardingSortBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBlueBinding appbar, @NonNull MaterialTextView label,
      @NonNull RecyclerView recyclerview, @NonNull MaterialTextView regionenTh) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.label = label;
    this.recyclerview = recyclerview;
    this.regionenTh = regionenTh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // Looked up as a plain View, since it is only handed on to the nested bind.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built before label is looked up, so it is created even when a later
      // lookup fails and the whole bind throws.
      LayoutToolbarBlueBinding binding_appbar = LayoutToolbarBlueBinding.bind(appbar);

      id = R.id.label;
      MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The view id is regionen_th while the field is regionenTh; only the Java name is in camel
      // case.
      id = R.id.regionen_th;
      MaterialTextView regionenTh = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (regionenTh == null) {
        break missingId;
      }

      return new FragmentOnboardingSortBinding((CoordinatorLayout) rootView, binding_appbar, label,
          recyclerview, regionenTh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

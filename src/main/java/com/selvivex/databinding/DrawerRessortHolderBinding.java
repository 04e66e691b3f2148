/*
 * Binds the drawer_ressort_holder layout and exposes its six children (a click area, a divider, an
 * icon, a dropdown button, a nested RecyclerView and a text view) as final fields under a
 * ConstraintLayout root. Both inflate overloads build the tree and delegate to bind. bind looks
 * the children up in declaration order and constructs the binding only when all six are found. The
 * object keeps references only, so any state change happens on the views themselves.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvivex.R;

public final class DrawerRessortHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatImageButton ivDropdown;

  @NonNull
  public final RecyclerView rvRessort;

  @NonNull
  public final AppCompatTextView tvRessort;

  @NonNull
  public static DrawerRessortHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: without a parent the inflater creates no layout params for the
    // root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerRessortHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_ressort_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerRessortHolderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it still names the first missing child.
    // For example, if clickArea, divider and icon are found but ivDropdown is not, the exception
    // names R.id.ivDropdown, and tvRessort and rvRessort are never checked.
    int id;
    missingId: {
      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      AppCompatImageButton ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.rvRessort;
      RecyclerView rvRessort = ViewBindings.findChildViewById(rootView, id);
      if (rvRessort == null) {
        break missingId;
      }

      id = R.id.tvRessort;
      AppCompatTextView tvRessort = ViewBindings.findChildViewById(rootView, id);
      if (tvRessort == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast can still fail with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DrawerRessortHolderBinding((ConstraintLayout) rootView, clickArea, divider, icon,
          ivDropdown, rvRessort, tvRessort);
    }
    // Reached only through a break; getResourceName turns the numeric id of the failed lookup into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DrawerRessortHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View clickArea,
      @NonNull View divider, @NonNull ShapeableImageView icon,
      @NonNull AppCompatImageButton ivDropdown, @NonNull RecyclerView rvRessort,
      @NonNull AppCompatTextView tvRessort) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.divider = divider;
    this.icon = icon;
    this.ivDropdown = ivDropdown;
    this.rvRessort = rvRessort;
    this.tvRessort = tvRessort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Wraps the regions_selection_popup layout: a ConstraintLayout root holding two RecyclerView
 * lists, a Guideline glMid and two CustomFontTextView labels. bind looks up all five children by
 * app ids and builds the binding only if each one is found. Otherwise it throws an exception that
 * names the first missing id. inflate creates the view tree and always finishes through bind, so
 * every binding returned has all six references set.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegionsSelectionPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carinthiaRegionsList;

  @NonNull
  public final Guideline glMid;

  @NonNull
  public final RecyclerView styriaRegionsList;

  @NonNull
  public final CustomFontTextView tvKtn;

  @NonNull
  public final CustomFontTextView tvStmk;

  private RegionsSelectionPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carinthiaRegionsList, @NonNull Guideline glMid,
      @NonNull RecyclerView styriaRegionsList, @NonNull CustomFontTextView tvKtn,
      @NonNull CustomFontTextView tvStmk) {
    this.rootView = rootView;
    this.carinthiaRegionsList = carinthiaRegionsList;
    this.glMid = glMid;
    this.styriaRegionsList = styriaRegionsList;
    this.tvKtn = tvKtn;
    this.tvStmk = tvStmk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionsSelectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionsSelectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attaching happens afterwards
    // so the bound view is the popup's root.
    View root = inflater.inflate(R.layout.regions_selection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionsSelectionPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is carinthiaRegionsList, glMid, styriaRegionsList, tv_ktn, tv_stmk; for
    // example, if glMid and tv_stmk are both missing, only glMid appears in the message.
    missingId: {
      id = R.id.carinthiaRegionsList;
      RecyclerView carinthiaRegionsList = ViewBindings.findChildViewById(rootView, id);
      if (carinthiaRegionsList == null) {
        break missingId;
      }

      // A Guideline draws nothing, but it is still a required child here: a layout without glMid
      // makes bind throw.
      id = R.id.glMid;
      Guideline glMid = ViewBindings.findChildViewById(rootView, id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.styriaRegionsList;
      RecyclerView styriaRegionsList = ViewBindings.findChildViewById(rootView, id);
      if (styriaRegionsList == null) {
        break missingId;
      }

      // The underscore id tv_ktn is read from R.id under its layout name, and the field uses
      // the camel-case form tvKtn.
      id = R.id.tv_ktn;
      CustomFontTextView tvKtn = ViewBindings.findChildViewById(rootView, id);
      if (tvKtn == null) {
        break missingId;
      }

      // Like tv_ktn, this underscore id maps to the camel-case field tvStmk.
      id = R.id.tv_stmk;
      CustomFontTextView tvStmk = ViewBindings.findChildViewById(rootView, id);
      if (tvStmk == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new RegionsSelectionPopupBinding((ConstraintLayout) rootView, carinthiaRegionsList,
          glMid, styriaRegionsList, tvKtn, tvStmk);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

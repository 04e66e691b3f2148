/*
 * Gives typed access to the section_slider_item layout: a ConstraintLayout root containing an
 * included title section and a RecyclerView. bind first finds the holder_title view and delegates
 * to SectionRessortTitleBinding.bind, so the title's own children are checked as part of binding
 * this item. It then looks up the RecyclerView.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

public final class SectionSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the holder_title view inside this layout.
   */
  @NonNull
  public final SectionRessortTitleBinding holderTitle;

  @NonNull
  public final RecyclerView rvSlider;

  private SectionSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionRessortTitleBinding holderTitle, @NonNull RecyclerView rvSlider) {
    this.rootView = rootView;
    this.holderTitle = holderTitle;
    this.rvSlider = rvSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holder_title;
      View holderTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }
      // Runs before rvSlider is checked, so a child missing inside the title section throws from
      // SectionRessortTitleBinding with that child's ID, even when rvSlider is also absent.
      SectionRessortTitleBinding binding_holderTitle = SectionRessortTitleBinding.bind(holderTitle);

      id = R.id.rvSlider;
      RecyclerView rvSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      return new SectionSliderItemBinding((ConstraintLayout) rootView, binding_holderTitle, rvSlider
          );
    }
    // Reports only holder_title or rvSlider; failures inside the nested title are reported by its
    // own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_onboarding_main_region layout: inflate inflates it and hands the root to
 * bind. bind finds eight required children by id in a fixed order and either builds the binding
 * from them or throws a NullPointerException naming the first id it could not find. The private
 * constructor is reached only after every lookup succeeded, so all of a returned instance's
 * fields, the chip groups, chips, text, image and plain view alike, are non-null.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingMainRegionBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ChipGroup chipGroup;

  public final ChipGroup chipGroupMainRegion;

  public final Chip chipKrntn;

  public final Chip chipStrmk;

  public final AppCompatImageView ivWelcome;

  public final MaterialTextView tvDesc;

  public final MaterialTextView tvTitle;

  public final View view;

  private FragmentOnboardingMainRegionBinding(@NonNull ScrollView rootView,
      @NonNull ChipGroup chipGroup, @NonNull ChipGroup chipGroupMainRegion, @NonNull Chip chipKrntn,
      @NonNull Chip chipStrmk, @NonNull AppCompatImageView ivWelcome,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipGroupMainRegion = chipGroupMainRegion;
    this.chipKrntn = chipKrntn;
    this.chipStrmk = chipStrmk;
    this.ivWelcome = ivWelcome;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMainRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMainRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_onboarding_main_region, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMainRegionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and lands on the error path, with id
    // set to the view that was missing.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupMainRegion;
      ChipGroup chipGroupMainRegion = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMainRegion == null) {
        break missingId;
      }

      id = R.id.chipKrntn;
      Chip chipKrntn = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipKrntn == null) {
        break missingId;
      }

      id = R.id.chipStrmk;
      Chip chipStrmk = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipStrmk == null) {
        break missingId;
      }

      id = R.id.ivWelcome;
      AppCompatImageView ivWelcome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MaterialTextView tvDesc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast here, so a view of any type with this id is accepted; only its absence
      // fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ScrollView only now, after all eight children were found.
      return new FragmentOnboardingMainRegionBinding((ScrollView) rootView, chipGroup,
          chipGroupMainRegion, chipKrntn, chipStrmk, ivWelcome, tvDesc, tvTitle, view);
    }
    // For example, if every view except view is present, id is R.id.view and the message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

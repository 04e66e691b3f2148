/*
 * Holds typed references into the fragment_onboarding_myapp_intro layout, whose root is a
 * ScrollView. bind looks up three required children, the image and two text views, in a fixed
 * order and throws a NullPointerException naming the first one missing. inflate inflates the
 * layout, optionally adds it to a parent and then calls bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingMyappIntroBinding implements ViewBinding {
  private final ScrollView rootView;

  public final AppCompatImageView ivWelcome;

  public final MaterialTextView tvCustom;

  public final MaterialTextView tvTitle;

  private FragmentOnboardingMyappIntroBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivWelcome, @NonNull MaterialTextView tvCustom,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivWelcome = ivWelcome;
    this.tvCustom = tvCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMyappIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMyappIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs in order to
    // cast it to ScrollView.
    View root = inflater.inflate(R.layout.fragment_onboarding_myapp_intro, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMyappIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed. If ivWelcome
    // and tvTitle are both missing, ivWelcome is reported.
    missingId: {
      id = R.id.ivWelcome;
      AppCompatImageView ivWelcome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      MaterialTextView tvCustom = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingMyappIntroBinding((ScrollView) rootView, ivWelcome, tvCustom,
          tvTitle);
    }
    // Built only on the failure path, so a complete layout never touches Resources here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

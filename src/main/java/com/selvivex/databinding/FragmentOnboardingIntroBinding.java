/*
 * Wraps the fragment_onboarding_intro layout in an object with one typed field per required view.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up twelve
 * children by id in a fixed order, casts each to its declared type and, at the first one not
 * found, throws a NullPointerException naming that id. Only a complete set reaches the private
 * constructor, so every public field of a returned instance is non-null and belongs to the tree
 * that getRoot returns.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingIntroBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ScrollView, so a layout with a root of another
   * type fails there with ClassCastException and is never wrapped.
   */
  private final ScrollView rootView;

  public final ShapeableImageView ivClub;

  public final ShapeableImageView ivCustom;

  public final ShapeableImageView ivEpaper;

  public final ShapeableImageView ivTicker;

  public final AppCompatImageView ivWelcome;

  public final ShapeableImageView shapeableImageView;

  public final MaterialTextView tvClub;

  public final MaterialTextView tvCustom;

  public final MaterialTextView tvDesc;

  public final MaterialTextView tvEpaper;

  public final MaterialTextView tvTicker;

  public final MaterialTextView tvTitle;

  private FragmentOnboardingIntroBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView ivClub, @NonNull ShapeableImageView ivCustom,
      @NonNull ShapeableImageView ivEpaper, @NonNull ShapeableImageView ivTicker,
      @NonNull AppCompatImageView ivWelcome, @NonNull ShapeableImageView shapeableImageView,
      @NonNull MaterialTextView tvClub, @NonNull MaterialTextView tvCustom,
      @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvEpaper,
      @NonNull MaterialTextView tvTicker, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivClub = ivClub;
    this.ivCustom = ivCustom;
    this.ivEpaper = ivEpaper;
    this.ivTicker = ivTicker;
    this.ivWelcome = ivWelcome;
    this.shapeableImageView = shapeableImageView;
    this.tvClub = tvClub;
    this.tvCustom = tvCustom;
    this.tvDesc = tvDesc;
    this.tvEpaper = tvEpaper;
    this.tvTicker = tvTicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false at this call, so when a parent is given it only shapes the root's
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_onboarding_intro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingIntroBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // identifier that was not found. When several views are absent, the first one in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.ivClub;
      // findChildViewById searches the children of rootView, not rootView itself. The cast throws
      // ClassCastException if a view with this id exists but is not a ShapeableImageView.
      ShapeableImageView ivClub = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.ivCustom;
      ShapeableImageView ivCustom = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.ivEpaper;
      ShapeableImageView ivEpaper = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEpaper == null) {
        break missingId;
      }

      id = R.id.ivTicker;
      ShapeableImageView ivTicker = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTicker == null) {
        break missingId;
      }

      id = R.id.ivWelcome;
      AppCompatImageView ivWelcome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.tvClub;
      MaterialTextView tvClub = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      MaterialTextView tvCustom = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MaterialTextView tvDesc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEpaper;
      MaterialTextView tvEpaper = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpaper == null) {
        break missingId;
      }

      id = R.id.tvTicker;
      MaterialTextView tvTicker = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, since every break skips this return and
      // falls through to the error path below.
      return new FragmentOnboardingIntroBinding((ScrollView) rootView, ivClub, ivCustom, ivEpaper,
          ivTicker, ivWelcome, shapeableImageView, tvClub, tvCustom, tvDesc, tvEpaper, tvTicker,
          tvTitle);
    }
    // Turns the numeric id into its full resource name for the message. For example, if ivClub is
    // present but ivCustom is absent, id is R.id.ivCustom here and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for dialog_in_app_messaging: a ConstraintLayout root with two CustomFontButtons, an
 * ImageView and two CustomFontTextViews. bind looks up five children by ID in order and breaks out
 * of the labeled block at the first missing one. The exception message then names the ID still
 * held in id. fiamLayout is not looked up; it is the root cast to ConstraintLayout, so fiamLayout
 * and rootView hold the same object. inflate inflates without attaching, adds the root to the
 * parent when asked, and then calls bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontButton;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInAppMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton btnPrimary;

  @NonNull
  public final CustomFontButton btnSecondary;

  /**
   * The same object as rootView, assigned from the root in bind, and public for callers.
   */
  @NonNull
  public final ConstraintLayout fiamLayout;

  @NonNull
  public final ImageView ivInAppMessage;

  @NonNull
  public final CustomFontTextView tvSubtitle;

  @NonNull
  public final CustomFontTextView tvTitle;

  private DialogInAppMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton btnPrimary, @NonNull CustomFontButton btnSecondary,
      @NonNull ConstraintLayout fiamLayout, @NonNull ImageView ivInAppMessage,
      @NonNull CustomFontTextView tvSubtitle, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.fiamLayout = fiamLayout;
    this.ivInAppMessage = ivInAppMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInAppMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned; the parent only provides layout params
    // here.
    View root = inflater.inflate(R.layout.dialog_in_app_messaging, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppMessagingBinding bind(@NonNull View rootView) {
    // Holds the ID currently searched, so a failure can report which view was missing.
    int id;
    // Each failed lookup breaks out of this block; the return inside it runs only after all five
    // lookups succeed.
    missingId: {
      id = R.id.btnPrimary;
      CustomFontButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      CustomFontButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // No lookup and no null check: the root doubles as fiamLayout, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fiamLayout = (ConstraintLayout) rootView;

      id = R.id.ivInAppMessage;
      // Because fiamLayout needs no lookup, id keeps R.id.btnSecondary until this line reassigns
      // it.
      ImageView ivInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivInAppMessage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      CustomFontTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInAppMessagingBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary,
          fiamLayout, ivInAppMessage, tvSubtitle, tvTitle);
    }
    // For example, if tvSubtitle is absent, the break comes with id set to R.id.tvSubtitle, and
    // that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

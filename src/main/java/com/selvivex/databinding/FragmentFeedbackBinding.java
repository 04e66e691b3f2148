/*
 * Holds typed references to the views of the fragment_feedback layout: the send button, the header
 * image, a rating row of five star images, the anonymity switch and its label, the text input
 * layout and its edit text, the title and description texts, and the toolbar's nested binding.
 * inflate always inflates detached and then calls bind. bind resolves every id in a fixed order,
 * and callers then work only with the public fields. If any id is missing, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

/**
 * View binding for R.layout.fragment_feedback: the header, the five rating stars, the text field,
 * the anonymity switch and the send button.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; bind casts the given view to
   * CoordinatorLayout, so the layout must have that root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSendFeedback;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * The stars are five separate fields, not an array; any code that walks the rating must name
   * star1 to star5 itself.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final SwitchMaterial switchAnonym;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextInputEditText tfText;

  /**
   * This is the toolbar include, held as its own binding so its inner views are reached through
   * toolbarRef rather than through this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRef;

  @NonNull
  public final CustomFontTextView tvAnonym;

  @NonNull
  public final CustomFontTextView tvDesc;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * The constructor is private: instances come only from bind, which guarantees that every field
   * is non-null.
   */
  private FragmentFeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnSendFeedback, @NonNull ConstraintLayout cl, @NonNull ImageView ivHeader, @NonNull LinearLayout layoutRating, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull SwitchMaterial switchAnonym, @NonNull TextInputLayout textField, @NonNull TextInputEditText tfText, @NonNull LayoutToolbarBinding toolbarRef, @NonNull CustomFontTextView tvAnonym, @NonNull CustomFontTextView tvDesc, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnSendFeedback = btnSendFeedback;
    this.cl = cl;
    this.ivHeader = ivHeader;
    this.layoutRating = layoutRating;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.switchAnonym = switchAnonym;
    this.textField = textField;
    this.tfText = tfText;
    this.toolbarRef = toolbarRef;
    this.tvAnonym = tvAnonym;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. With true, inflate would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // When attachToParent is true, the parent is dereferenced here, so a caller asking for
    // attachment must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Lookups run in the order below, and the first null exits the block. Example: if both
    // btnSendFeedback and tvTitle are missing, only btnSendFeedback is reported, because it is
    // checked first.
    missingId: {
      id = R.id.btnSendFeedback;
      MaterialButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      // star1 to star5 are each checked on their own; a layout with only four stars fails at
      // star5.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.switchAnonym;
      SwitchMaterial switchAnonym = ViewBindings.findChildViewById(rootView, id);
      if (switchAnonym == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.tfText;
      TextInputEditText tfText = ViewBindings.findChildViewById(rootView, id);
      if (tfText == null) {
        break missingId;
      }

      // The include is found like any other view first; only a non-null view is passed on for
      // wrapping.
      id = R.id.toolbarRef;
      View toolbarRef = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRef == null) {
        break missingId;
      }
      // The nested binding is created before the remaining text views are checked, so it is built
      // even when a later lookup fails and the method throws.
      LayoutToolbarBinding binding_toolbarRef = LayoutToolbarBinding.bind(toolbarRef);

      id = R.id.tvAnonym;
      CustomFontTextView tvAnonym = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonym == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomFontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen references were found; the argument order must match the
      // constructor parameters one for one.
      return new FragmentFeedbackBinding((CoordinatorLayout) rootView, btnSendFeedback, cl, ivHeader, layoutRating, star1, star2, star3, star4, star5, switchAnonym, textField, tfText, binding_toolbarRef, tvAnonym, tvDesc, tvTitle);
    }
    // id still holds the value from the failed step, so the resource name identifies exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

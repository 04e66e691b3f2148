/*
 * Binds the purpose choice row to typed fields: a ConstraintLayout with a vendors-count button, a
 * DidomiToggle, a label and a divider view. Only bind exists, so the caller passes an already
 * inflated root. bind resolves the four children in order and returns them together. Otherwise it
 * throws a NullPointerException naming the first one absent.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class PurposeChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPurposeChoiceVendorsCount;

  @NonNull
  public final DidomiToggle switchPurposeChoice;

  @NonNull
  public final TextView textPurposeChoice;

  /**
   * Held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewPurposeChoiceDivider;

  private PurposeChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonPurposeChoiceVendorsCount,
      @NonNull DidomiToggle switchPurposeChoice, @NonNull TextView textPurposeChoice,
      @NonNull View viewPurposeChoiceDivider) {
    this.rootView = rootView;
    this.buttonPurposeChoiceVendorsCount = buttonPurposeChoiceVendorsCount;
    this.switchPurposeChoice = switchPurposeChoice;
    this.textPurposeChoice = textPurposeChoice;
    this.viewPurposeChoiceDivider = viewPurposeChoiceDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order button, switch, label, divider. For instance, if the switch and the
    // divider are both missing, the break happens at the switch and only switch_purpose_choice is
    // reported.
    missingId: {
      id = R.id.button_purpose_choice_vendors_count;
      AppCompatButton buttonPurposeChoiceVendorsCount = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPurposeChoiceVendorsCount == null) {
        break missingId;
      }

      id = R.id.switch_purpose_choice;
      DidomiToggle switchPurposeChoice = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
      if (switchPurposeChoice == null) {
        break missingId;
      }

      id = R.id.text_purpose_choice;
      TextView textPurposeChoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPurposeChoice == null) {
        break missingId;
      }

      id = R.id.view_purpose_choice_divider;
      // Unlike the other lookups there is no cast here, since the field type is View.
      View viewPurposeChoiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPurposeChoiceDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails even after all lookups succeeded.
      return new PurposeChoiceBinding((ConstraintLayout) rootView, buttonPurposeChoiceVendorsCount,
          switchPurposeChoice, textPurposeChoice, viewPurposeChoiceDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the TV notice layout and exposes nine views under its ConstraintLayout root. These are the
 * buttons LinearLayout, six AppCompatButtons (customize, partners, primary, reject, save,
 * secondary), the logo ImageView and the notice TextView. inflate creates the layout and calls
 * bind. bind searches for the ids in alphabetical order and throws on the first one it cannot
 * find, so a binding always carries all nine.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Consent notice on TV: logo, notice text and the row of buttons.
 */
public final class FragmentNoticeCtvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatButton customizeButton;

  @NonNull
  public final ImageView imageCtvNoticeLogo;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final AppCompatButton partnersButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton rejectButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  private FragmentNoticeCtvBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonsContainer, @NonNull AppCompatButton customizeButton, @NonNull ImageView imageCtvNoticeLogo, @NonNull TextView noticeText, @NonNull AppCompatButton partnersButton, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton rejectButton, @NonNull AppCompatButton saveButton, @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.customizeButton = customizeButton;
    this.imageCtvNoticeLogo = imageCtvNoticeLogo;
    this.noticeText = noticeText;
    this.partnersButton = partnersButton;
    this.primaryButton = primaryButton;
    this.rejectButton = rejectButton;
    this.saveButton = saveButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeCtvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeCtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent build the root's layout
    // params; attaching waits for the flag below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.didomi_fragment_notice_ctv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeCtvBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Example: with every view present except partners_button, the first four lookups succeed and
    // the block is left with id = R.id.partners_button. The primary, reject, save and secondary
    // lookups are skipped, and the thrown message names partners_button.
    missingId: {
      // The lookup searches every level below the root, so these views need not be direct children
      // of it.
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.customize_button;
      AppCompatButton customizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeButton == null) {
        break missingId;
      }

      id = R.id.image_ctv_notice_logo;
      ImageView imageCtvNoticeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageCtvNoticeLogo == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.partners_button;
      AppCompatButton partnersButton = ViewBindings.findChildViewById(rootView, id);
      if (partnersButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.reject_button;
      AppCompatButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all nine ids were found. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentNoticeCtvBinding((ConstraintLayout) rootView, buttonsContainer, customizeButton, imageCtvNoticeLogo, noticeText, partnersButton, primaryButton, rejectButton, saveButton, secondaryButton);
    }
    // The message carries the package-qualified resource name of the id that was being searched
    // for when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the purposes footer layout and exposes five views: the description text, the agree-to-all,
 * disagree-to-all and save buttons, and the logo image. inflate creates the layout and calls bind.
 * bind looks the views up in the order agree, description, disagree, logo, save and throws on the
 * first one missing, naming it, so a binding is never built with a null field.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Footer of the purposes screens: a description, the agree / disagree / save buttons and the logo.
 */
public final class FooterBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton agreeToAllButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatButton disagreeToAllButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatButton saveButton;

  private FooterBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton agreeToAllButton, @NonNull TextView descriptionTextView, @NonNull AppCompatButton disagreeToAllButton, @NonNull ImageView logoImage, @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.agreeToAllButton = agreeToAllButton;
    this.descriptionTextView = descriptionTextView;
    this.disagreeToAllButton = disagreeToAllButton;
    this.logoImage = logoImage;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.didomi_view_purposes_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding3 bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Example: if the layout has agree_to_all_button and description_text_view but no
    // disagree_to_all_button, the block is left with id = R.id.disagree_to_all_button. The logo
    // and save lookups never run, and the message ends with that id's resource name.
    missingId: {
      id = R.id.agree_to_all_button;
      AppCompatButton agreeToAllButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeToAllButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.disagree_to_all_button;
      AppCompatButton disagreeToAllButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeToAllButton == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FooterBinding3((ConstraintLayout) rootView, agreeToAllButton, descriptionTextView, disagreeToAllButton, logoImage, saveButton);
    }
    // getResourceName returns the package-qualified name (package:id/name) of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

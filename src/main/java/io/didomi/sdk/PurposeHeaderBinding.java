/*
 * Gives typed access to the purpose header layout. inflate loads the layout, adds it to the parent
 * when asked, and passes the root to bind. bind looks up the description text and the privacy
 * button by id and throws when either is absent. It also casts the root to LinearLayout, so the
 * layout's root must be one.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout/didomi_holder_purpose_header (written for the views the code uses).
 */
public final class PurposeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton button;

  private PurposeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.description = description;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so the inflated row
    // is returned rather than the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.didomi_holder_purpose_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block while id still holds the id that failed, so the
    // exception below names the first missing view; if only the button is missing, the message
    // gives the privacy button's resource name.
    missingId: {
      id = R.id.text_holder_purpose_header_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.button_holder_purpose_header_privacy;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new PurposeHeaderBinding((LinearLayout) rootView, description, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

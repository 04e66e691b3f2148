/*
 * Binds the purpose bulk-action holder to typed fields: a LinearLayout root with a DidomiToggle
 * switch and a label TextView. inflate creates the view detached, attaches on request and calls
 * bind. bind resolves the switch and then the label, and throws a NullPointerException naming the
 * first missing id.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class PurposeBulkActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DidomiToggle switchHolderPurposeBulk;

  @NonNull
  public final TextView textHolderPurposeBulkLabel;

  private PurposeBulkActionBinding(@NonNull LinearLayout rootView,
      @NonNull DidomiToggle switchHolderPurposeBulk,
      @NonNull TextView textHolderPurposeBulkLabel) {
    this.rootView = rootView;
    this.switchHolderPurposeBulk = switchHolderPurposeBulk;
    this.textHolderPurposeBulkLabel = textHolderPurposeBulkLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeBulkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the holder's own root, which bind casts to LinearLayout;
    // the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.didomi_holder_purpose_bulk_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeBulkActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch must be a DidomiToggle, or the cast throws ClassCastException. If it is absent,
      // the message names switch_holder_purpose_bulk and the label is never checked.
      id = R.id.switch_holder_purpose_bulk;
      DidomiToggle switchHolderPurposeBulk = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
      if (switchHolderPurposeBulk == null) {
        break missingId;
      }

      id = R.id.text_holder_purpose_bulk_label;
      TextView textHolderPurposeBulkLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHolderPurposeBulkLabel == null) {
        break missingId;
      }

      return new PurposeBulkActionBinding((LinearLayout) rootView, switchHolderPurposeBulk,
          textHolderPurposeBulkLabel);
    }
    // Reached only by a break, with id pointing at the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

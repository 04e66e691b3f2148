/*
 * Holds typed references to the views of the storage disclosure layout. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up five child views by id and builds the
 * binding only when all of them are found; otherwise it throws with the resource name of the first
 * id it could not find. getRoot returns the root, which bind casts to ConstraintLayout.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Storage disclosures of the SDK: header, title, description and the list of stored items.
 */
public final class SdkStorageDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every view has been found, which is what keeps
   * the non-null fields true.
   */
  private SdkStorageDisclosureBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull TextView description, @NonNull HeaderView header, @NonNull LinearLayout list, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.header = header;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkStorageDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkStorageDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because with true, LayoutInflater.inflate returns the
    // parent instead of the inflated root; the root is added by hand below so it can still go to
    // bind. A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.didomi_fragment_sdk_storage_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkStorageDisclosureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the error
    // below names the first absent one in lookup order; only a complete set reaches the return.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SdkStorageDisclosureBinding((ConstraintLayout) rootView, closeButton, description, header, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

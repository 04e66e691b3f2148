/*
 * Binds the TV storage disclosure layout to typed fields: a ConstraintLayout root and three
 * TextViews for description, list and title. inflate creates the view tree and delegates to bind.
 * bind looks up each child by id, in the order description, list, title. It either returns a
 * binding holding all of them or throws with the resource name of the first absent view.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvSdkStorageDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns the root view to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView list;

  @NonNull
  public final TextView title;

  private TvSdkStorageDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull TextView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSdkStorageDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. parent still supplies
    // layout params, and attaching is done below only if requested.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_sdk_storage_disclosure, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSdkStorageDisclosureBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_ctv_sdk_storage_disclosure_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_ctv_sdk_storage_disclosure_list;
      TextView list = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_ctv_sdk_storage_disclosure_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TvSdkStorageDisclosureBinding((ConstraintLayout) rootView, container, description,
          list, title);
    }
    // Example: if description and list are found but title is absent, id still holds the title id,
    // so its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

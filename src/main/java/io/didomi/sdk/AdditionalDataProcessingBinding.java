/*
 * Binds the additional-data-processing holder layout to typed view fields. inflate builds the view
 * tree detached, adds it to the parent if asked, and passes it to bind. bind looks up the one
 * required child. If that child is absent, it throws a NullPointerException naming its resource.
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

public final class AdditionalDataProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalDataProcessingSectionDescription;

  @NonNull
  public final LinearLayout additionalDataProcessingSectionList;

  private AdditionalDataProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalDataProcessingSectionList,
      @NonNull TextView additionalDataProcessingSectionDescription) {
    this.rootView = rootView;
    this.additionalDataProcessingSectionDescription = additionalDataProcessingSectionDescription;
    this.additionalDataProcessingSectionList = additionalDataProcessingSectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalDataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, which
    // is what bind needs; any attaching is done separately below.
    View root = inflater.inflate(R.layout.didomi_holder_purpose_additional_data_processing, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDataProcessingBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as the section list.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the description exists. A failed lookup breaks out of this
    // block with id still holding the missing resource.
    missingId: {
      id = R.id.additional_data_processing_section_description;
      TextView additionalDataProcessingSectionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalDataProcessingSectionDescription == null) {
        break missingId;
      }

      // Passing root twice makes rootView and additionalDataProcessingSectionList the same object,
      // so changes made through either field act on one layout.
      return new AdditionalDataProcessingBinding(root, root,
          additionalDataProcessingSectionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

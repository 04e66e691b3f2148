/*
 * Binds the data-processing layout to typed fields: a ConstraintLayout holding an image, a label
 * text and a retention-time text. inflate inflates detached, attaches on request and then calls
 * bind. bind resolves the three children in a fixed order and returns a binding holding all of
 * them. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DataProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDataProcessing;

  @NonNull
  public final TextView textDataProcessingLabel;

  @NonNull
  public final TextView textDataProcessingRetentionTime;

  private DataProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDataProcessing, @NonNull TextView textDataProcessingLabel,
      @NonNull TextView textDataProcessingRetentionTime) {
    this.rootView = rootView;
    this.imageDataProcessing = imageDataProcessing;
    this.textDataProcessingLabel = textDataProcessingLabel;
    this.textDataProcessingRetentionTime = textDataProcessingRetentionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.didomi_view_data_processing, parent, false);
    // When attachToParent is true the parent must be non-null; the view is added with the layout
    // parameters computed during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataProcessingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, label, then retention time. For example, with only the label missing,
    // the image check passes and id is left at text_data_processing_label for the message.
    missingId: {
      id = R.id.image_data_processing;
      ImageView imageDataProcessing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDataProcessing == null) {
        break missingId;
      }

      id = R.id.text_data_processing_label;
      TextView textDataProcessingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDataProcessingLabel == null) {
        break missingId;
      }

      id = R.id.text_data_processing_retention_time;
      TextView textDataProcessingRetentionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDataProcessingRetentionTime == null) {
        break missingId;
      }

      return new DataProcessingBinding((ConstraintLayout) rootView, imageDataProcessing,
          textDataProcessingLabel, textDataProcessingRetentionTime);
    }
    // Reached only through a break, so id holds the resource of the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

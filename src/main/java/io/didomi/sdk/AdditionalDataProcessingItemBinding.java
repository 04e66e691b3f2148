/*
 * Wraps the layout didomi_view_additional_data_processing_item, whose root is itself an
 * AppCompatButton. The binding therefore has no child fields and exposes only that button through
 * getRoot.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public final class AdditionalDataProcessingItemBinding implements ViewBinding {
  private final AppCompatButton rootView;

  private AdditionalDataProcessingItemBinding(AppCompatButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalDataProcessingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_view_additional_data_processing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDataProcessingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an AppCompatButton. There are
    // no child lookups, so this cast and the null test are the only checks.
    return new AdditionalDataProcessingItemBinding((AppCompatButton) rootView);
  }
}

/*
 * Wraps the TV vendor header layout, which exposes no child views, so bind only checks that a root
 * was given and stores it.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HolderTvVendorHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HolderTvVendorHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTvVendorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTvVendorHeaderBinding bind(@NonNull View rootView) {
    // This is the only failure here: a null root throws NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderTvVendorHeaderBinding(rootView);
  }
}

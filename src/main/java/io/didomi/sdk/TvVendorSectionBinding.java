/*
 * Wraps the TV vendor section holder layout, whose root is a single TextView with no children to
 * look up.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TvVendorSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvVendorSectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVendorSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the TextView root itself.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVendorSectionBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException named rootView before the cast; a non-null root of
    // another type instead fails the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvVendorSectionBinding((TextView) rootView);
  }
}

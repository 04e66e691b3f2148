/*
 * Gives typed access to a header row whose layout has only a FrameLayout root and no child views
 * to look up. As a result bind only checks the root for null and casts it.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Header row of a purpose's vendors on TV.
 */
public final class TvPurposeVendorsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TvPurposeVendorsHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPurposeVendorsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPurposeVendorsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_vendors_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPurposeVendorsHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null passed from Java is caught here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new TvPurposeVendorsHeaderBinding((FrameLayout) rootView);
  }
}

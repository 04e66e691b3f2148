/*
 * Wraps the TV purpose divider row, keeping its root as a plain View with no child lookups.
 * inflate inflates the row, optionally attaches it and passes it to bind.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class TvPurposeDividerBinding implements ViewBinding {
  private final View rootView;
  private TvPurposeDividerBinding(View rootView) {
    this.rootView = rootView;
  }
  @Override
  public View getRoot() { return this.rootView; }
  public static TvPurposeDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static TvPurposeDividerBinding bind(View rootView) {
    // bind accepts any view type, so this check alone keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvPurposeDividerBinding(rootView);
  }
}

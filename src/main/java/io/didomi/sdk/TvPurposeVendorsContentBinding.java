/*
 * Wraps the TV purpose vendors content row, whose root is itself a TextView. bind casts the root
 * to TextView, so a root of any other type throws a ClassCastException.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TvPurposeVendorsContentBinding implements ViewBinding {
  private final TextView rootView;
  private TvPurposeVendorsContentBinding(TextView rootView) {
    this.rootView = rootView;
  }
  @Override
  public TextView getRoot() { return this.rootView; }
  public static TvPurposeVendorsContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_vendors_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static TvPurposeVendorsContentBinding bind(View rootView) {
    // Casting null to TextView would succeed, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvPurposeVendorsContentBinding((TextView) rootView);
  }
}

/*
 * Binds the purpose footer layout, whose root is itself an AppCompatButton with no children to
 * look up. inflate creates it detached, attaches it on request and calls bind, which only checks
 * for null and casts.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public final class PurposeFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  private PurposeFooterBinding(@NonNull AppCompatButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_holder_purpose_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeFooterBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView; a root that is not an
    // AppCompatButton fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PurposeFooterBinding((AppCompatButton) rootView);
  }
}

/*
 * Binds a layout whose root is itself the single text view, so bind looks up no children and only
 * casts the root. Both inflate overloads inflate the layout and pass the root to bind.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Row that is a single text view: a description.
 */
public final class DescriptionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DescriptionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is set, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.didomi_holder_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root of another view
    // type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DescriptionItemBinding((TextView) rootView);
  }
}

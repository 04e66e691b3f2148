/*
 * Inflates or wraps the view_no_internet_without_databinding layout, a LinearLayout root with a
 * retry MaterialButton. The root is exposed both as the private rootView and as the public
 * container. bind looks up only the button by id and throws if it is absent.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selvivex.R;

public final class ViewNoInternetWithoutDatabindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton tvRetry;

  private ViewNoInternetWithoutDatabindingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialButton tvRetry) {
    this.rootView = rootView;
    this.container = container;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetWithoutDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetWithoutDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout is the returned root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_no_internet_without_databinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetWithoutDatabindingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The container is the root itself, so no lookup can fail for it. The cast throws
      // ClassCastException if the root is not a LinearLayout, before tvRetry is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvRetry;
      MaterialButton tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // rootView and container are given the same instance.
      return new ViewNoInternetWithoutDatabindingBinding((LinearLayout) rootView, container, tvRetry
      );
    }
    // tvRetry is the only lookup, so this line always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

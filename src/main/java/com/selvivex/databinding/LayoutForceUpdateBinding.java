/*
 * Binds the force-update layout, a LinearLayoutCompat root holding one required update button.
 * inflate creates the layout and hands it to bind, which looks up the button and either builds the
 * binding or throws with the button's resource name.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selvivex.R;

public final class LayoutForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Non-null once constructed, since bind refuses to build the binding without it.
   */
  @NonNull
  public final MaterialButton btnUpdate;

  private LayoutForceUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnUpdate) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForceUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required child when it is missing.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is only detected after the button was found.
      return new LayoutForceUpdateBinding((LinearLayoutCompat) rootView, btnUpdate);
    }
    // Only reachable through the break, so id is always R.id.btnUpdate here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

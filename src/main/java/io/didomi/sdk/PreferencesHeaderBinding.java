/*
 * Holds the description, title and user information button of the preferences header, found once
 * by id. inflate builds the layout and hands it to bind. bind looks the three views up in that
 * order and stops at the first one not found, throwing an exception that names its id.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Header of the preferences list: title, description and the user information button.
 */
public final class PreferencesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton userInfoButton;

  private PreferencesHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView title, @NonNull AppCompatButton userInfoButton) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.userInfoButton = userInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the header is attached next when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_holder_preferences_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Each lookup sets id first, then breaks out of this block if nothing is found. If title is
    // absent, the lookups stop there, user_info_button is not searched, and the message names
    // R.id.title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_info_button;
      AppCompatButton userInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoButton == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // fails.
      return new PreferencesHeaderBinding((LinearLayout) rootView, description, title, userInfoButton);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

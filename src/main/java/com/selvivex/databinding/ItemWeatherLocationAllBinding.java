/*
 * Gives typed access to the checkbox and location label of a row in the full weather-location
 * list. inflate creates the LinearLayout-rooted layout and passes it to bind. bind requires both
 * children and throws, naming the missing one, if either lookup fails.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class ItemWeatherLocationAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomFontTextView tvLocation;

  private ItemWeatherLocationAllBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CustomFontTextView tvLocation) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherLocationAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherLocationAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and only added to parent when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_weather_location_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherLocationAllBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomFontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Both children were found; the root cast to LinearLayout can still throw ClassCastException
      // if the view came from a different layout.
      return new ItemWeatherLocationAllBinding((LinearLayout) rootView, checkbox, tvLocation);
    }
    // If the checkbox is absent, id is still R.id.checkbox and its name goes into the message;
    // tv_location is only checked once the checkbox exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

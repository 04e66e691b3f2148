/*
 * Wraps the header of the full weather-location list, a layout that is a single text view acting
 * as its own root, so bind does no child lookups and only checks and casts the view it is given.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class ItemWeatherLocationAllHeaderBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  private ItemWeatherLocationAllHeaderBinding(@NonNull CustomFontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherLocationAllHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherLocationAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather_location_all_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherLocationAllHeaderBinding bind(@NonNull View rootView) {
    // Explicit null check because no child lookup would otherwise fail first; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomFontTextView throws ClassCastException here.
    return new ItemWeatherLocationAllHeaderBinding((CustomFontTextView) rootView);
  }
}

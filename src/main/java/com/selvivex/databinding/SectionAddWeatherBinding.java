/*
 * Wraps the section_add_weather layout: a FrameLayout root holding one ImageView found by the app
 * id ivAddWeather. inflate always finishes through bind, and bind either returns a binding with
 * the image view set or throws with that id's resource name.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionAddWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddWeather;

  private SectionAddWeatherBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddWeather) {
    this.rootView = rootView;
    this.ivAddWeather = ivAddWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAddWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAddWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.section_add_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAddWeatherBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, id can only hold ivAddWeather when the block is left by break.
    missingId: {
      id = R.id.ivAddWeather;
      ImageView ivAddWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWeather == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SectionAddWeatherBinding((FrameLayout) rootView, ivAddWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

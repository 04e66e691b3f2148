/*
 * Binds the weather-detail row, whose root is itself the day container, and exposes its icon and
 * three text views as final fields. inflate builds the layout and delegates to bind. bind casts
 * the root and then looks up the four children in order, throwing with the resource name of the
 * first one not found.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

public final class ItemWeatherDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root rather than by ID lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout day;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final AppCompatTextView dayTempH;

  @NonNull
  public final AppCompatTextView dayTempT;

  @NonNull
  public final AppCompatTextView dayTxt;

  private ItemWeatherDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout day, @NonNull ImageView dayIcon,
      @NonNull AppCompatTextView dayTempH, @NonNull AppCompatTextView dayTempT,
      @NonNull AppCompatTextView dayTxt) {
    this.rootView = rootView;
    this.day = day;
    this.dayIcon = dayIcon;
    this.dayTempH = dayTempH;
    this.dayTempT = dayTempT;
    this.dayTxt = dayTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching manually lets parent provide layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The root doubles as the day field, so no lookup is done for it; a root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout day = (ConstraintLayout) rootView;

      id = R.id.day_icon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.day_temp_h;
      AppCompatTextView dayTempH = ViewBindings.findChildViewById(rootView, id);
      if (dayTempH == null) {
        break missingId;
      }

      id = R.id.day_temp_t;
      AppCompatTextView dayTempT = ViewBindings.findChildViewById(rootView, id);
      if (dayTempT == null) {
        break missingId;
      }

      id = R.id.day_txt;
      AppCompatTextView dayTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTxt == null) {
        break missingId;
      }

      return new ItemWeatherDetailBinding((ConstraintLayout) rootView, day, dayIcon, dayTempH,
          dayTempT, dayTxt);
    }
    // Reached only through a break, so id holds whichever of day_icon, day_temp_h, day_temp_t or
    // day_txt was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

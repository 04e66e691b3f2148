/*
 * Inflates or wraps the section_weather layout, a CardView root, and exposes its header views and
 * three weather detail blocks. Each detail block is an included layout, bound through
 * ItemWeatherDetailBinding so its own children are reachable. bind checks the children in a fixed
 * order and stops at the first missing one. The inflate overloads always end in bind, so one rule
 * decides validity for both inflated and existing views.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

public final class SectionWeatherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTemp;

  /**
   * This is a nested binding and not a plain view: its root and children come from
   * ItemWeatherDetailBinding.bind applied to the included view.
   */
  @NonNull
  public final ItemWeatherDetailBinding weatherDetail1;

  @NonNull
  public final ItemWeatherDetailBinding weatherDetail2;

  @NonNull
  public final ItemWeatherDetailBinding weatherDetail3;

  @NonNull
  public final ConstraintLayout weatherHeader;

  private SectionWeatherBinding(@NonNull CardView rootView, @NonNull AppCompatImageView headerIcon,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTemp, @NonNull ItemWeatherDetailBinding weatherDetail1,
      @NonNull ItemWeatherDetailBinding weatherDetail2,
      @NonNull ItemWeatherDetailBinding weatherDetail3,
      @NonNull ConstraintLayout weatherHeader) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.tvCity = tvCity;
    this.tvDesc = tvDesc;
    this.tvTemp = tvTemp;
    this.weatherDetail1 = weatherDetail1;
    this.weatherDetail2 = weatherDetail2;
    this.weatherDetail3 = weatherDetail3;
    this.weatherHeader = weatherHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the CardView itself becomes the root. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.section_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionWeatherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The checks run in source order, and id always holds the id of the last lookup tried. If
    // tvCity and tvDesc are both absent, the exception names tvCity, because the block breaks
    // before tvDesc is looked up.
    missingId: {
      id = R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Only the outer view of the include is checked here. A child missing inside it makes
      // ItemWeatherDetailBinding.bind throw on the next step, before this method reaches its own
      // exception.
      id = R.id.weather_detail_1;
      View weatherDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetail1 == null) {
        break missingId;
      }
      ItemWeatherDetailBinding binding_weatherDetail1 = ItemWeatherDetailBinding.bind(weatherDetail1);

      // The three detail blocks differ only in id. Each gets its own binding object, so their
      // children stay separate even though they share one layout.
      id = R.id.weather_detail_2;
      View weatherDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetail2 == null) {
        break missingId;
      }
      ItemWeatherDetailBinding binding_weatherDetail2 = ItemWeatherDetailBinding.bind(weatherDetail2);

      id = R.id.weather_detail_3;
      View weatherDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetail3 == null) {
        break missingId;
      }
      ItemWeatherDetailBinding binding_weatherDetail3 = ItemWeatherDetailBinding.bind(weatherDetail3);

      // weather_header is looked up last, so a missing header is reported only after all three
      // detail blocks have bound.
      id = R.id.weather_header;
      ConstraintLayout weatherHeader = ViewBindings.findChildViewById(rootView, id);
      if (weatherHeader == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after every child lookup has
      // already succeeded.
      return new SectionWeatherBinding((CardView) rootView, headerIcon, tvCity, tvDesc, tvTemp,
          binding_weatherDetail1, binding_weatherDetail2, binding_weatherDetail3, weatherHeader);
    }
    // This line runs only when the labeled block was left by a break. The success path returns
    // from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

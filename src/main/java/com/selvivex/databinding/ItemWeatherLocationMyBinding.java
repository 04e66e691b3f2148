/*
 * Binds a row in the user's own weather-location list, a card holding a drag handle, a move area
 * and the location name. inflate creates the card layout and calls bind. bind takes the card from
 * the root itself and then requires the three children by ID. The first child that cannot be found
 * is named in a NullPointerException, and no binding is built.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class ItemWeatherLocationMyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, kept as a separate public field alongside getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final CustomFontTextView tvLocation;

  private ItemWeatherLocationMyBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivDrag, @NonNull LinearLayout layoutMove,
      @NonNull CustomFontTextView tvLocation) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDrag = ivDrag;
    this.layoutMove = layoutMove;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherLocationMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherLocationMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the row is added to it explicitly,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weather_location_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherLocationMyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than a missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.layoutMove;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomFontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail here.
      return new ItemWeatherLocationMyBinding((CardView) rootView, cardView, ivDrag, layoutMove,
          tvLocation);
    }
    // id holds the ID of iv_drag, layoutMove or tv_location, whichever lookup failed first in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

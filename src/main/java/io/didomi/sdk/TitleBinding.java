/*
 * Typed references to the three TextViews of a title row layout. inflate creates the layout and
 * passes its root to bind, which finds the description, title and vendor count views by id. If any
 * is absent, bind throws NullPointerException with the resource name of the first id not found.
 * getRoot returns the root as a LinearLayout.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Title row of a purpose's vendors on TV: title, description and vendor count.
 */
public final class TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vendorsCountText;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private TitleBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull TextView vendorsCountText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.vendorsCountText = vendorsCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout root rather than the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_vendors_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // A failed lookup breaks out with id still naming that view, so the error reports the first
    // absent one in lookup order.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vendors_count_text;
      TextView vendorsCountText = ViewBindings.findChildViewById(rootView, id);
      if (vendorsCountText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TitleBinding((LinearLayout) rootView, descriptionText, titleText, vendorsCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

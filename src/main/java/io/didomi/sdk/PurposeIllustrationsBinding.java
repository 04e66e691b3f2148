/*
 * Gives typed access to the purpose illustrations layout. Both inflate methods end in bind, the
 * one-argument form with a null parent and no attaching. bind looks up the first example, the
 * second example, the header and the divider in that order and returns a binding only when all
 * four exist. Otherwise it throws a NullPointerException that names the first missing view.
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
 * Examples of a purpose's uses: a header and up to two examples with a divider between them.
 */
public final class PurposeIllustrationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPurposeIllustration1;

  @NonNull
  public final TextView textPurposeIllustration2;

  @NonNull
  public final TextView textPurposeIllustrationsHeader;

  @NonNull
  public final View viewPurposeIllustrationsDivider;

  private PurposeIllustrationsBinding(@NonNull LinearLayout rootView, @NonNull TextView textPurposeIllustration1, @NonNull TextView textPurposeIllustration2, @NonNull TextView textPurposeIllustrationsHeader, @NonNull View viewPurposeIllustrationsDivider) {
    this.rootView = rootView;
    this.textPurposeIllustration1 = textPurposeIllustration1;
    this.textPurposeIllustration2 = textPurposeIllustration2;
    this.textPurposeIllustrationsHeader = textPurposeIllustrationsHeader;
    this.viewPurposeIllustrationsDivider = viewPurposeIllustrationsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeIllustrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeIllustrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated view as the root handed to bind; it
    // is added to the parent only afterwards, and only when asked.
    View root = inflater.inflate(R.layout.didomi_view_purpose_illustrations, parent, false);
    // A true attachToParent with a null parent fails here, so the one-argument inflate always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeIllustrationsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so if both the header and the
    // divider are absent, only the header's id is reported.
    missingId: {
      id = R.id.text_purpose_illustration1;
      TextView textPurposeIllustration1 = ViewBindings.findChildViewById(rootView, id);
      if (textPurposeIllustration1 == null) {
        break missingId;
      }

      id = R.id.text_purpose_illustration2;
      TextView textPurposeIllustration2 = ViewBindings.findChildViewById(rootView, id);
      if (textPurposeIllustration2 == null) {
        break missingId;
      }

      id = R.id.text_purpose_illustrations_header;
      TextView textPurposeIllustrationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textPurposeIllustrationsHeader == null) {
        break missingId;
      }

      id = R.id.view_purpose_illustrations_divider;
      View viewPurposeIllustrationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPurposeIllustrationsDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here even when all four children are found.
      return new PurposeIllustrationsBinding((LinearLayout) rootView, textPurposeIllustration1, textPurposeIllustration2, textPurposeIllustrationsHeader, viewPurposeIllustrationsDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

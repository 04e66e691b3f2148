/*
 * Gives typed access to the views of the section_horoscope_item layout: a FrameLayout root holding
 * two ImageViews and two CustomFontTextViews. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by ID once and throws if any is absent, so a returned
 * object always has every field set.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class SectionHoroscopeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icFavorite;

  @NonNull
  public final ImageView ivHoroscope;

  @NonNull
  public final CustomFontTextView tvDate;

  @NonNull
  public final CustomFontTextView tvTitle;

  private SectionHoroscopeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icFavorite,
      @NonNull ImageView ivHoroscope, @NonNull CustomFontTextView tvDate,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.icFavorite = icFavorite;
    this.ivHoroscope = ivHoroscope;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHoroscopeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHoroscopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, and the view is added by hand below. With true,
    // LayoutInflater would return the parent rather than the new item root, and bind would then
    // search the wrong view. Passing parent still lets the root's layout parameters be resolved
    // against it.
    View root = inflater.inflate(R.layout.section_horoscope_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHoroscopeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path after it. id
    // still holds the last ID tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.icFavorite;
      ImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.ivHoroscope;
      ImageView ivHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscope == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new SectionHoroscopeItemBinding((FrameLayout) rootView, icFavorite, ivHoroscope,
          tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

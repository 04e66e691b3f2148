/*
 * Binds the epaper_archive_section_title layout and gives callers a plain color View and a
 * CustomFontTextView title as final fields. The inflate overloads feed their new tree into bind,
 * which resolves both ids and wraps them together with the ConstraintLayout root. bind can also be
 * called on a root inflated elsewhere, provided that root contains both ids.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class EpaperArchiveSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public static EpaperArchiveSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpaperArchiveSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epaper_archive_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpaperArchiveSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorView;
      // The lookup searches under rootView only; a view with the same id elsewhere in the window
      // is not considered.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EpaperArchiveSectionTitleBinding((ConstraintLayout) rootView, colorView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout missing
    // colorView yields a message that ends in that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private EpaperArchiveSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorView, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

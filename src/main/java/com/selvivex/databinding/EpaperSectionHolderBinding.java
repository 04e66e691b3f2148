/*
 * Binds epaper_section_holder, whose ConstraintLayout root carries a color view, an issues
 * RecyclerView and a custom-font title. Callers either inflate through the two overloads, which
 * end in bind, or call bind on an existing root. bind checks colorView, rvIssues and tvTitle in
 * that order and builds the binding only if all three exist. The binding does no work after
 * construction, so configuring the RecyclerView, for instance its adapter, is left to the caller.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class EpaperSectionHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorView;

  /**
   * Found once at bind time and final, so the same RecyclerView instance is returned for the
   * binding's whole lifetime.
   */
  @NonNull
  public final RecyclerView rvIssues;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public static EpaperSectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpaperSectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epaper_section_holder, parent, false);
    // Runs after inflation with attachToRoot false, so the root is added exactly once. Calling
    // inflate(inflater, null, true) throws NullPointerException at this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpaperSectionHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.rvIssues;
      RecyclerView rvIssues = ViewBindings.findChildViewById(rootView, id);
      if (rvIssues == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EpaperSectionHolderBinding((ConstraintLayout) rootView, colorView, rvIssues,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private EpaperSectionHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull RecyclerView rvIssues, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.rvIssues = rvIssues;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

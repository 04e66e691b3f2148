/*
 * Binds the TV purpose category layout, whose ConstraintLayout root holds a RecyclerView and a
 * plain View. inflate builds the layout, optionally attaches it to a parent, and calls bind. bind
 * reuses the root itself as layoutCtvPurposeCategory, then looks up the two children and throws
 * naming the first missing ID.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TvPurposeCategoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  public final ConstraintLayout layoutCtvPurposeCategory;

  public final RecyclerView listCtvPurposeCategory;

  public final View viewCtvPurposeCategory;

  private TvPurposeCategoryBinding(ConstraintLayout rootView,
      ConstraintLayout layoutCtvPurposeCategory,
      RecyclerView listCtvPurposeCategory, View viewCtvPurposeCategory) {
    this.rootView = rootView;
    this.layoutCtvPurposeCategory = layoutCtvPurposeCategory;
    this.listCtvPurposeCategory = listCtvPurposeCategory;
    this.viewCtvPurposeCategory = viewCtvPurposeCategory;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TvPurposeCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_fragment_tv_purpose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvPurposeCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is used directly, so this step has no null check and cannot reach the error path;
      // a non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout layoutCtvPurposeCategory = (ConstraintLayout) rootView;

      id = R.id.list_ctv_purpose_category;
      RecyclerView listCtvPurposeCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listCtvPurposeCategory == null) {
        break missingId;
      }

      id = R.id.view_ctv_purpose_category;
      // No cast is needed because the field is a plain View, so any view type with this ID is
      // accepted.
      View viewCtvPurposeCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCtvPurposeCategory == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside layoutCtvPurposeCategory, so both
      // constructor arguments are the same instance.
      return new TvPurposeCategoryBinding((ConstraintLayout) rootView, layoutCtvPurposeCategory,
          listCtvPurposeCategory, viewCtvPurposeCategory);
    }
    // Only the two child lookups set id, so the message always names the list or the separator
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

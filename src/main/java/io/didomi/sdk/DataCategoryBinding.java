/*
 * Binds the didomi_view_data_category layout to typed fields: a LinearLayout root with title and
 * description TextViews. inflate creates the tree detached, attaches it to the parent only when
 * asked, and delegates to bind. bind checks both children before building the binding.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DataCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDataCategoryDescription;

  @NonNull
  public final TextView textDataCategoryTitle;

  private DataCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDataCategoryDescription, @NonNull TextView textDataCategoryTitle) {
    this.rootView = rootView;
    this.textDataCategoryDescription = textDataCategoryDescription;
    this.textDataCategoryTitle = textDataCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the inflated root;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.didomi_view_data_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked first, then the title. If both are absent, the exception names
    // the description id, because the first failure breaks out.
    missingId: {
      id = R.id.text_data_category_description;
      TextView textDataCategoryDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDataCategoryDescription == null) {
        break missingId;
      }

      id = R.id.text_data_category_title;
      TextView textDataCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDataCategoryTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after both children were found.
      return new DataCategoryBinding((LinearLayout) rootView, textDataCategoryDescription,
          textDataCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

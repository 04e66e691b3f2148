/*
 * Binds the purpose category header holder to typed fields: a LinearLayout root with name and
 * description TextViews. inflate inflates detached, adds the view to the parent when asked and
 * calls bind. bind requires both texts and otherwise throws a NullPointerException naming the
 * first missing resource.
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

public final class PurposeCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHolderPurposeCategoryDescription;

  @NonNull
  public final TextView textHolderPurposeCategoryName;

  private PurposeCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHolderPurposeCategoryDescription,
      @NonNull TextView textHolderPurposeCategoryName) {
    this.rootView = rootView;
    this.textHolderPurposeCategoryDescription = textHolderPurposeCategoryDescription;
    this.textHolderPurposeCategoryName = textHolderPurposeCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root; attaching happens in the
    // next step only if requested.
    View root = inflater.inflate(R.layout.didomi_holder_purpose_category_header, parent, false);
    // attachToParent true with a null parent throws NullPointerException, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked before the name, so a layout missing both reports
    // text_holder_purpose_category_description.
    missingId: {
      id = R.id.text_holder_purpose_category_description;
      TextView textHolderPurposeCategoryDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHolderPurposeCategoryDescription == null) {
        break missingId;
      }

      id = R.id.text_holder_purpose_category_name;
      TextView textHolderPurposeCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHolderPurposeCategoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PurposeCategoryHeaderBinding((LinearLayout) rootView,
          textHolderPurposeCategoryDescription, textHolderPurposeCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

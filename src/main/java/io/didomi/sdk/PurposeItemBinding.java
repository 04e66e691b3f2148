/*
 * Gives typed access to the purpose row layout. inflate loads didomi_holder_purpose_item_switch
 * and passes its root to bind, adding it to the parent only when asked. bind requires all four
 * views, the toggle and the essential title included, so both must exist in the layout even when a
 * row shows only one of them. The root is cast to ConstraintLayout.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.didomi.sdk.view.mobile.DidomiToggle;

/**
 * Row of the purposes list: icon, name, and either the consent toggle or the essential-purpose label.
 */
public final class PurposeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView purposeItemIcon;

  @NonNull
  public final TextView purposeItemText;

  @NonNull
  public final DidomiToggle switchHolderPurposeItem;

  @NonNull
  public final TextView textHolderPurposeItemEssentialTitle;

  private PurposeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView purposeItemIcon, @NonNull TextView purposeItemText, @NonNull DidomiToggle switchHolderPurposeItem, @NonNull TextView textHolderPurposeItemEssentialTitle) {
    this.rootView = rootView;
    this.purposeItemIcon = purposeItemIcon;
    this.purposeItemText = purposeItemText;
    this.switchHolderPurposeItem = switchHolderPurposeItem;
    this.textHolderPurposeItemEssentialTitle = textHolderPurposeItemEssentialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the row itself, not the parent, is what bind receives; a
    // RecyclerView adapter passes false here and leaves attaching to the list.
    View root = inflater.inflate(R.layout.didomi_holder_purpose_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // The id being searched stays in id when the block is left, so the first view that is absent
    // is the one named in the exception.
    missingId: {
      id = R.id.purpose_item_icon;
      ImageView purposeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (purposeItemIcon == null) {
        break missingId;
      }

      id = R.id.purpose_item_text;
      TextView purposeItemText = ViewBindings.findChildViewById(rootView, id);
      if (purposeItemText == null) {
        break missingId;
      }

      id = R.id.switch_holder_purpose_item;
      // The toggle is looked up as DidomiToggle, so the view with this id must be that custom view
      // or a subclass of it.
      DidomiToggle switchHolderPurposeItem = ViewBindings.findChildViewById(rootView, id);
      if (switchHolderPurposeItem == null) {
        break missingId;
      }

      id = R.id.text_holder_purpose_item_essential_title;
      TextView textHolderPurposeItemEssentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHolderPurposeItemEssentialTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // after every child was found.
      return new PurposeItemBinding((ConstraintLayout) rootView, purposeItemIcon, purposeItemText, switchHolderPurposeItem, textHolderPurposeItemEssentialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one bookmark row: a thumbnail, a selection check box, title and subtitle
 * texts and a separator. inflate creates the row from R.layout.item_bookmark and hands the root to
 * bind, which fetches the five children in a fixed order. Any missing child makes bind throw a
 * NullPointerException naming its id, so a binding is only ever built with all five views present.
 */
package app.bookmark.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class BookmarkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbIcon;

  /**
   * Despite the field name, the view is a CheckBox, so its checked state can be toggled on and off
   * independently.
   */
  @NonNull
  public final CheckBox radioSelection;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View separatorView;

  public BookmarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbIcon,
      @NonNull CheckBox radioSelection, @NonNull MaterialTextView subTitle,
      @NonNull MaterialTextView titleText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.thumbIcon = thumbIcon;
    this.radioSelection = radioSelection;
    this.subTitle = subTitle;
    this.titleText = titleText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives the row parent's layout params; adding it to parent is left to
    // attachToParent.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run thumbnail, check box, subtitle, title, separator; id is set before each, so a
    // break reports the first one in that order that is absent.
    missingId: {
      id = R.id.iv_thumb;
      ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.radio_selection;
      CheckBox radioSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioSelection == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The separator is found under the resource id view_seperator, spelled as in the layout
      // resource.
      id = R.id.view_seperator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // This cast requires the row layout's root to be a ConstraintLayout; another root type
      // throws ClassCastException.
      return new BookmarkItemBinding((ConstraintLayout) rootView, thumbIcon, radioSelection,
          subTitle, titleText, separatorView);
    }
    // Only reached by breaking out of the block; the numeric id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

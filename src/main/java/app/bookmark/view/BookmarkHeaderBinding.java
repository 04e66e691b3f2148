/*
 * Gives typed access to the header row layout, a date text between a top and a bottom divider.
 * inflate creates the row from R.layout.item_header and passes it to bind, which looks up the date
 * text, then the bottom divider, then the top divider. A binding is returned only when all three
 * are found; otherwise bind throws, naming the first missing id.
 */
package app.bookmark.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class BookmarkHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  public BookmarkHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateText, @NonNull View bottomDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only provides layout params; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that was
    // not found.
    missingId: {
      id = R.id.tv_date;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BookmarkHeaderBinding((ConstraintLayout) rootView, dateText, bottomDivider,
          topDivider);
    }
    // getResourceName converts the last id tried into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the publication header row, a name text and a separator view. inflate
 * creates it from R.layout.item_publication_header and hands the root to bind, which looks up the
 * name text, then the separator. bind returns a binding only when both are found; otherwise it
 * throws a NullPointerException naming the id of the first missing view.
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

public final class PublicationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView publicationNameText;

  /**
   * Looked up under tv_separator and typed only as View, so any widget can carry that id.
   */
  @NonNull
  public final View separatorView;

  public PublicationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView publicationNameText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.publicationNameText = publicationNameText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with parent's layout params; it is added to parent only if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_publication_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicationHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Setting id before each lookup means a break leaves the missing view's id in place for the
    // error message.
    missingId: {
      id = R.id.tv_pub_name;
      MaterialTextView publicationNameText = ViewBindings.findChildViewById(rootView, id);
      if (publicationNameText == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown
      // here.
      return new PublicationHeaderBinding((ConstraintLayout) rootView, publicationNameText,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

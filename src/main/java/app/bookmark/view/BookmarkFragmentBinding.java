/*
 * Gives typed access to the views of the bookmark screen layout. inflate builds the tree from
 * R.layout.fragment_bookmark and passes its root to bind, which looks up the icon, selection bar,
 * list and empty text under that root. The selection bar is bound through SelectedTextBinding, so
 * its delete icon and selected text must also exist. bind returns a binding only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find.
 */
package app.bookmark.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class BookmarkFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final SelectedTextBinding selectionBar;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final MaterialTextView emptyText;

  public BookmarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull SelectedTextBinding selectionBar,
      @NonNull RecyclerView bookmarkList, @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.selectionBar = selectionBar;
    this.bookmarkList = bookmarkList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout params without adding the view; the
    // flag below then decides whether it is added.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkFragmentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing; with
    // several absent, the lookup order picks which one is reported.
    missingId: {
      id = R.id.iv_bookmark;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.layout_selection_bar;
      View selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }
      // SelectedTextBinding.bind throws by itself if the bar lacks its own children, before the
      // list is ever looked up.
      SelectedTextBinding binding_selectionBar = SelectedTextBinding.bind(selectionBar);

      id = R.id.rv_bookmark;
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new BookmarkFragmentBinding((ConstraintLayout) rootView, bookmarkIcon,
          binding_selectionBar, bookmarkList, emptyText);
    }
    // Only reached by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

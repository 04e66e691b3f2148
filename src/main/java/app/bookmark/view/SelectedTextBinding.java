/*
 * Binds the selection bar, a delete icon beside a selected text, to typed fields. Only bind is
 * offered, with no inflate, so it works on a view that already exists, such as the bar that
 * BookmarkFragmentBinding finds under layout_selection_bar. bind looks up the icon, then the text,
 * and throws naming the first one missing.
 */
package app.bookmark.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class SelectedTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final MaterialTextView selectedText;

  public SelectedTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull MaterialTextView selectedText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.selectedText = selectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedTextBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // id is kept current before each lookup so a break reports the view that was missing.
      id = R.id.ivDelete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tvSelectedText;
      MaterialTextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      // The view handed in must be a ConstraintLayout; the cast fails with ClassCastException
      // otherwise.
      return new SelectedTextBinding((ConstraintLayout) rootView, deleteIcon, selectedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

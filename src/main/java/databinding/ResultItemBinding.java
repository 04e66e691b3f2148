/*
 * Binds one inflated result row to four required views, a thumbnail image and three text views,
 * exposed as public fields. Both inflate variants pass the new root to bind, which fetches the
 * views in the order thumbnail, content, details, headline and throws for the first that is
 * absent.
 */
package databinding;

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

import com.valtalia.nativesearchkit.R;

/**
 * View binding of one search result row: thumbnail, headline, text and details (date, page,
 * publication).
 */
public final class ResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeadline;

  private ResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumb, @NonNull TextView tvContent, @NonNull TextView tvDetails, @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvContent = tvContent;
    this.tvDetails = tvDetails;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflating, so a caller asking to
    // attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // A failed lookup breaks out with id naming that view. For example, if tvDetails is missing,
    // the first two lookups succeed and the message names the tvDetails id.
    missingId: {
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // Only reached when all four views were found, and the cast requires the row's root to be a
      // ConstraintLayout.
      return new ResultItemBinding((ConstraintLayout) rootView, ivThumb, tvContent, tvDetails, tvHeadline);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

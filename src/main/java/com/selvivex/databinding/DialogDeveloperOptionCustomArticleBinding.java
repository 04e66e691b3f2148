/*
 * View binding for dialog_developer_option_custom_article: a LinearLayout root containing one
 * EditText. inflate inflates without attaching, adds the root to the parent if asked, and then
 * calls bind. bind looks up the EditText by ID and throws a NullPointerException naming the ID if
 * it is absent, so a built binding always has it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeveloperOptionCustomArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edArticleId;

  private DialogDeveloperOptionCustomArticleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edArticleId) {
    this.rootView = rootView;
    this.edArticleId = edArticleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperOptionCustomArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperOptionCustomArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent; any attaching happens on the next
    // line.
    View root = inflater.inflate(R.layout.dialog_developer_option_custom_article, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperOptionCustomArticleBinding bind(@NonNull View rootView) {
    // Keeps the searched ID available after the labeled block for the error message.
    int id;
    missingId: {
      id = R.id.ed_article_id;
      // Searches the children of rootView for the ID; a miss returns null and breaks out below.
      EditText edArticleId = ViewBindings.findChildViewById(rootView, id);
      if (edArticleId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogDeveloperOptionCustomArticleBinding((LinearLayout) rootView, edArticleId);
    }
    // Reached only when the EditText was not found; the resource name of ed_article_id goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

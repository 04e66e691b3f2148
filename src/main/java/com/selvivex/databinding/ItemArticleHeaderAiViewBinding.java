/*
 * Binds the item_article_header_ai_view layout, whose root is a LinearLayout, to three
 * MaterialButton fields. inflate builds the tree and passes it to bind, which looks up btnListen,
 * btnSimple and btnSoon in that order. bind throws, naming the first one absent, and is the only
 * caller of the private constructor, so every field of a returned binding is non-null.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleHeaderAiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnListen;

  @NonNull
  public final MaterialButton btnSimple;

  @NonNull
  public final MaterialButton btnSoon;

  private ItemArticleHeaderAiViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnListen, @NonNull MaterialButton btnSimple,
      @NonNull MaterialButton btnSoon) {
    this.rootView = rootView;
    this.btnListen = btnListen;
    this.btnSimple = btnSimple;
    this.btnSoon = btnSoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHeaderAiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHeaderAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent. The
    // parent only supplies layout params. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_header_ai_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleHeaderAiViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one button is absent: if
      // btnSimple and btnSoon are both missing, only btnSimple is named.
      id = R.id.btnListen;
      MaterialButton btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.btnSimple;
      MaterialButton btnSimple = ViewBindings.findChildViewById(rootView, id);
      if (btnSimple == null) {
        break missingId;
      }

      id = R.id.btnSoon;
      MaterialButton btnSoon = ViewBindings.findChildViewById(rootView, id);
      if (btnSoon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemArticleHeaderAiViewBinding((LinearLayout) rootView, btnListen, btnSimple,
          btnSoon);
    }
    // The numeric id is turned into its resource name so the exception message identifies which
    // button was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

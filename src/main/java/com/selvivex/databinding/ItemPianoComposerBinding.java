/*
 * Wraps the item_piano_composer layout, whose root is itself a WebView with no child views to
 * bind. inflate builds that view and passes it to bind, which only checks for null and casts.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPianoComposerBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public static ItemPianoComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPianoComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the attach on the next line needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_piano_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPianoComposerBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the cast without error, so the holder
    // could hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a WebView makes this cast throw ClassCastException.
    return new ItemPianoComposerBinding((WebView) rootView);
  }

  private ItemPianoComposerBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }
}

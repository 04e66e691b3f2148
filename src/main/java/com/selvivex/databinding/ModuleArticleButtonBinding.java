/*
 * Binds a layout whose root is a single MaterialButton. bind casts the view and keeps it both as
 * the root and as btnNext. The inflate overloads load R.layout.module_article_button before
 * calling bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;

public final class ModuleArticleButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public static ModuleArticleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArticleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The button is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_article_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  private ModuleArticleButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @NonNull
  public static ModuleArticleButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a MaterialButton.
    MaterialButton btnNext = (MaterialButton) rootView;

    return new ModuleArticleButtonBinding((MaterialButton) rootView, btnNext);
  }
}

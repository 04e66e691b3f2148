/*
 * Wraps a layout whose root is a LinearLayout with no children bound by ID, so the binding carries
 * only the root. inflate builds the tree without attaching it, adds it to the parent when asked,
 * and then calls bind, which rejects null and casts.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;

public final class ModuleArticleInterviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ModuleArticleInterviewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModuleArticleInterviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleArticleInterviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the root is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.module_article_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleArticleInterviewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleArticleInterviewBinding((LinearLayout) rootView);
  }
}

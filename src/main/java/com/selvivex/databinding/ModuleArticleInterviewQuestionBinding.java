/*
 * Wraps a layout whose root is itself a MaterialTextView, so the binding holds only that root and
 * has no child fields. inflate creates the view, attaches it to the parent when asked, and hands
 * it to bind, which checks for null and casts.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;

public final class ModuleArticleInterviewQuestionBinding implements ViewBinding {
  private final MaterialTextView rootView;

  private ModuleArticleInterviewQuestionBinding(MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }

  public static ModuleArticleInterviewQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleArticleInterviewQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only; attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.module_article_interview_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleArticleInterviewQuestionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleArticleInterviewQuestionBinding((MaterialTextView) rootView);
  }
}

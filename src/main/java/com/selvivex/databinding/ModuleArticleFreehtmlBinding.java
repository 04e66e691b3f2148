/*
 * Binds R.layout.module_article_freehtml, a FrameLayout root holding one TouchableWebView with id
 * webview. inflate creates the tree and optionally attaches it to parent. bind then finds the web
 * view under the root, or throws a NullPointerException that names the missing id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivex.R;
import com.selvivex.util.views.TouchableWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModuleArticleFreehtmlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchableWebView webview;

  @NonNull
  public static ModuleArticleFreehtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArticleFreehtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. attachToParent true calls addView on it, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.module_article_freehtml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ModuleArticleFreehtmlBinding(@NonNull FrameLayout rootView,
      @NonNull TouchableWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @NonNull
  public static ModuleArticleFreehtmlBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.webview;
      TouchableWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ModuleArticleFreehtmlBinding((FrameLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

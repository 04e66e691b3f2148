/*
 * Binds a layout whose root view is itself a WebView, so no child lookup is needed. bind casts the
 * given view and stores the same object twice, as the root and as embedWebView. The inflate
 * overloads load R.layout.layout_webview and hand the result to bind.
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

public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView embedWebView;

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. attachToParent true then needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  private LayoutWebviewBinding(@NonNull WebView rootView, @NonNull WebView embedWebView) {
    this.rootView = rootView;
    this.embedWebView = embedWebView;
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when rootView is not a WebView.
    WebView webView = (WebView) rootView;

    return new LayoutWebviewBinding((WebView) rootView, webView);
  }
}

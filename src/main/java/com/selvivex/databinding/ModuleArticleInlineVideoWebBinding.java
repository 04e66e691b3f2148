/*
 * Wraps the inflated inline web video layout, whose root is a LinearLayout, and exposes its four
 * child views as final fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID in a fixed order. It either returns a fully populated
 * binding or throws with the resource name of the first ID it could not find.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModuleArticleInlineVideoWebBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View onclick;

  public final FrameLayout videoImageContainer;

  public final WebView videoImageWeb;

  public final CustomFontTextView videoSubtext;

  private ModuleArticleInlineVideoWebBinding(LinearLayout rootView,
      View onclick, FrameLayout videoImageContainer,
      WebView videoImageWeb, CustomFontTextView videoSubtext) {
    this.rootView = rootView;
    this.onclick = onclick;
    this.videoImageContainer = videoImageContainer;
    this.videoImageWeb = videoImageWeb;
    this.videoSubtext = videoSubtext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModuleArticleInlineVideoWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root still gets layout
   * parameters from the parent. The root is then added by hand only when attachToParent is true,
   * which means a null parent with attachToParent true fails on addView.
   */
  public static ModuleArticleInlineVideoWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_article_inline_video_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleArticleInlineVideoWebBinding bind(View rootView) {
    // Holds the ID currently being looked up. When a lookup returns null and the labeled block is
    // left early, the message names that exact view: a missing video_image_web, for example, puts
    // its resource name after the prefix.
    int id;
    missingId: {
      id = R.id.onclick;
      View onclick = ViewBindings.findChildViewById(rootView, id);
      if (onclick == null) {
        break missingId;
      }

      id = R.id.video_image_container;
      FrameLayout videoImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoImageContainer == null) {
        break missingId;
      }

      id = R.id.video_image_web;
      WebView videoImageWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (videoImageWeb == null) {
        break missingId;
      }

      id = R.id.video_subtext;
      CustomFontTextView videoSubtext = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoSubtext == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails if the view passed in is not a
      // LinearLayout.
      return new ModuleArticleInlineVideoWebBinding((LinearLayout) rootView, onclick,
          videoImageContainer, videoImageWeb, videoSubtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

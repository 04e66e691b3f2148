/*
 * Binds the section_search_result layout, whose root is itself a CustomFontTextView with no
 * children to look up.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class SectionSearchResultBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView tvResult;

  private SectionSearchResultBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView tvResult) {
    this.rootView = rootView;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the text view itself is returned; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.section_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSearchResultBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check is what turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvResult is the root cast again, so tvResult and getRoot return the same view; a root of any
    // other type throws ClassCastException.
    CustomFontTextView tvResult = (CustomFontTextView) rootView;

    return new SectionSearchResultBinding((CustomFontTextView) rootView, tvResult);
  }
}

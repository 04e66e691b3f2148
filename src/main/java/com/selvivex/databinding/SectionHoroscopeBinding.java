/*
 * Wraps the section_horoscope layout: a LinearLayout root holding a plain View colorView, a
 * CustomFontTextView and a RecyclerView. bind resolves the three children by app ids in order,
 * either building the binding with all of them or throwing with the resource name of the first
 * missing id. inflate creates the tree and always finishes through bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionHoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final CustomFontTextView customFontTextView;

  @NonNull
  public final RecyclerView recyclerviewHorizontal;

  private SectionHoroscopeBinding(@NonNull LinearLayout rootView, @NonNull View colorView,
      @NonNull CustomFontTextView customFontTextView,
      @NonNull RecyclerView recyclerviewHorizontal) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.customFontTextView = customFontTextView;
    this.recyclerviewHorizontal = recyclerviewHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is a separate addView so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.section_horoscope, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHoroscopeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run colorView, customFontTextView, recyclerview_horizontal; id is set before each so
    // a break reports the first one missing.
    missingId: {
      id = R.id.colorView;
      // colorView is typed as a plain View, so any view class carrying this id is accepted.
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.customFontTextView;
      CustomFontTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView == null) {
        break missingId;
      }

      // The underscore id recyclerview_horizontal is read under its layout name and stored in the
      // camel-case field recyclerviewHorizontal.
      id = R.id.recyclerview_horizontal;
      RecyclerView recyclerviewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHorizontal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new SectionHoroscopeBinding((LinearLayout) rootView, colorView, customFontTextView, recyclerviewHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

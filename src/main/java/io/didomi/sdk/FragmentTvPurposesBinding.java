/*
 * Binds the TV purposes layout: a FrameLayout root holding one RecyclerView found by id. inflate
 * builds the tree detached, adds it to the parent if asked, and then calls bind. bind returns the
 * binding or throws when the list is absent.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTvPurposesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listCtvPurpose;

  private FragmentTvPurposesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listCtvPurpose) {
    this.rootView = rootView;
    this.listCtvPurpose = listCtvPurpose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvPurposesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_fragment_tv_purposes, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvPurposesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_ctv_purpose;
      RecyclerView listCtvPurpose = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listCtvPurpose == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new FragmentTvPurposesBinding((FrameLayout) rootView, listCtvPurpose);
    }
    // Only one id can be missing here, so the message always names list_ctv_purpose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the drawer_main layout so callers reach its close button and RecyclerView through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes it to bind, or a caller hands bind a root that is already inflated. bind resolves each
 * required child once, in a fixed order, and the private constructor only stores what bind found.
 * A missing child stops bind with an exception, so a returned binding always holds both views.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final RecyclerView rvRessort;

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false keeps
    // the tree detached, so attaching is the explicit step below. With parent null and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvRessort;
      RecyclerView rvRessort = ViewBindings.findChildViewById(rootView, id);
      if (rvRessort == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException, even though both children were found.
      return new DrawerMainBinding((ConstraintLayout) rootView, ivClose, rvRessort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DrawerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivClose, @NonNull RecyclerView rvRessort) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvRessort = rvRessort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

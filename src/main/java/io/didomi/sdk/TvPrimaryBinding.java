/*
 * Gives typed access to the TV preferences menu layout: a ConstraintLayout root, two tab text
 * views and three AppCompatButton views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves all five children by id before the private constructor runs, so a
 * returned binding never holds a null view. A missing child ends in a NullPointerException that
 * carries the child's resource name.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Menu of the TV preferences: the purposes and vendors tabs and the three buttons.
 */
public final class TvPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView purposesTab;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final TextView vendorsTab;

  private TvPrimaryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton primaryButton, @NonNull TextView purposesTab, @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton tertiaryButton, @NonNull TextView vendorsTab) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.purposesTab = purposesTab;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.vendorsTab = vendorsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result, as bind needs, while parent still
    // gives layout params. With attachToParent true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.didomi_view_tv_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPrimaryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Children are looked up in the order primary_button, purposes_tab, secondary_button,
    // tertiary_button, vendors_tab. This is the order of the fields' names, not of the screen. If
    // secondary_button and vendors_tab are both absent, only secondary_button is reported, because
    // the block is left at the first miss.
    missingId: {
      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.purposes_tab;
      TextView purposesTab = ViewBindings.findChildViewById(rootView, id);
      if (purposesTab == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.vendors_tab;
      TextView vendorsTab = ViewBindings.findChildViewById(rootView, id);
      if (vendorsTab == null) {
        break missingId;
      }

      // The constructor takes the views in that same order. The cast needs the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new TvPrimaryBinding((ConstraintLayout) rootView, primaryButton, purposesTab, secondaryButton, tertiaryButton, vendorsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_my_interest layout, giving typed access to its root ConstraintLayout, a text
 * view, a drag handle image and a nested LinearLayout. The inflate overloads build the view tree
 * and pass it to bind. bind resolves the three children by id in a fixed order and constructs the
 * holder. If any child is absent it throws, naming the first id that failed.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView item;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; false makes inflate return the root itself,
    // and attaching happens on the next line, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves
    // exactly that id for the error message.
    missingId: {
      id = R.id.item;
      MaterialTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The field ivDrag is filled from id iv_drag, so field names and layout ids do not match one
      // to one here.
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.layoutMove;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMyInterestBinding((ConstraintLayout) rootView, item, ivDrag, layoutMove);
    }
    // Example: if item and iv_drag resolve but layoutMove does not, id still holds R.id.layoutMove
    // and the message ends in id/layoutMove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMyInterestBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView item,
      @NonNull ImageView ivDrag, @NonNull LinearLayout layoutMove) {
    this.rootView = rootView;
    this.item = item;
    this.ivDrag = ivDrag;
    this.layoutMove = layoutMove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

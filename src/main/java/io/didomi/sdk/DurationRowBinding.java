/*
 * Inflates or wraps the duration row layout and exposes its three text views. inflate builds the
 * layout and calls bind. bind looks up the bullet, duration and label views in that order and
 * throws on the first one it cannot find, naming it, so a returned binding always holds all three.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One line of a retention list: a bullet, the item's label and its duration.
 */
public final class DurationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView label;

  private DurationRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bullet, @NonNull TextView duration, @NonNull TextView label) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.duration = duration;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.didomi_view_duration_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Each failed lookup leaves the block with id still holding the id it searched for. Example:
    // if bullet is found but duration is not, the exception names R.id.duration and label is never
    // searched.
    missingId: {
      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DurationRowBinding((ConstraintLayout) rootView, bullet, duration, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

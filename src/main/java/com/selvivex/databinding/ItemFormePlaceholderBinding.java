/*
 * Wraps the inflated placeholder layout and keeps typed references to its button, icon and
 * subtitle. The inflate overloads pass the layout root to bind, which finds the three children in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFormePlaceholderBinding implements ViewBinding {
    /**
     * bind casts the incoming root to ConstraintLayout, so a layout with any other root type fails
     * with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * This and the two fields after it are non-null after bind returns, since bind throws before
     * constructing when any is absent.
     */
    public final MaterialButton btnOpenInterest;

    public final ShapeableImageView icon;

    public final MaterialTextView tvSubtitle;

    private ItemFormePlaceholderBinding(final ConstraintLayout rootView,
            final MaterialButton btnOpenInterest, final ShapeableImageView icon,
            final MaterialTextView tvSubtitle) {
        this.rootView = rootView;
        this.btnOpenInterest = btnOpenInterest;
        this.icon = icon;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFormePlaceholderBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated root is added to
     * it after inflation.
     */
    public static ItemFormePlaceholderBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so the returned view is the placeholder root rather than the
        // parent.
        final View root = inflater.inflate(R.layout.item_forme_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btnOpenInterest, then icon, then tvSubtitle; each lookup runs only if the previous
     * one succeeded.
     */
    public static ItemFormePlaceholderBinding bind(final View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnOpenInterest;
            final MaterialButton btnOpenInterest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOpenInterest != null) {
                id = R.id.icon;
                final ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.tvSubtitle;
                    final MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSubtitle != null) {
                        return new ItemFormePlaceholderBinding((ConstraintLayout) rootView,
                                btnOpenInterest, icon, tvSubtitle);
                    }
                }
            }
        }
        // Example: if icon is missing, the button lookup succeeds, id is left as R.id.icon, and
        // that name is resolved for the message even when tvSubtitle is missing as well.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

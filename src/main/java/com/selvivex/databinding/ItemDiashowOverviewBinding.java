/*
 * Wraps the inflated slideshow overview item and keeps a typed reference to its single image view.
 * The inflate overloads pass the layout root to bind, which casts that root to ConstraintLayout
 * and requires the image view to be present, throwing a NullPointerException that names the id
 * when it is missing.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiashowOverviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Non-null after bind, since bind throws instead of constructing when the image is absent.
     */
    public final ImageView ivImage;

    private ItemDiashowOverviewBinding(final ConstraintLayout rootView,
            final ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDiashowOverviewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true; inflation itself never attaches, so the
     * returned root is always the item view.
     */
    public static ItemDiashowOverviewBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_diashow_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one lookup, a failure can name nothing but the image id.
     */
    public static ItemDiashowOverviewBinding bind(final View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivImage;
            final ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage != null) {
                return new ItemDiashowOverviewBinding((ConstraintLayout) rootView, ivImage);
            }
        }
        // Reached only when the image lookup returned null; id still holds R.id.ivImage at this
        // point.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

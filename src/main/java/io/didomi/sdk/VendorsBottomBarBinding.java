/*
 * Binds the vendors filter bottom bar, whose LinearLayout root holds a save Button, an
 * AppCompatImageView logo and a subtext TextView. It offers bind but no inflate, so the caller
 * must supply a view tree that already contains these three children.
 */
package io.didomi.sdk;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VendorsBottomBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout vendorsFilterBottomBar;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final AppCompatImageView vendorLogoBottomBar;

    @NonNull
    public final TextView vendorsSubtext;

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return vendorsFilterBottomBar;
    }

    @NonNull
    public static VendorsBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button, logo, subtext; id keeps the last attempted value, so the error names
        // the first child that was not found.
        missingId: {
            id = R.id.button_save;
            Button button_save = ViewBindings.findChildViewById(rootView, id);
            if (button_save == null) {
                break missingId;
            }

            id = R.id.vendor_logo_bottom_bar;
            AppCompatImageView vendor_logo_bottom_bar = ViewBindings.findChildViewById(rootView, id);
            if (vendor_logo_bottom_bar == null) {
                break missingId;
            }

            id = R.id.vendors_subtext;
            TextView vendors_subtext = ViewBindings.findChildViewById(rootView, id);
            if (vendors_subtext == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new VendorsBottomBarBinding((LinearLayout) rootView, button_save, vendor_logo_bottom_bar, vendors_subtext);
        }
        // getResourceName throws Resources.NotFoundException instead of building the message if
        // the id is unknown to the view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private VendorsBottomBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button buttonSave,
            @NonNull AppCompatImageView vendorLogoBottomBar,
            @NonNull TextView vendorsSubtext) {
        this.vendorsFilterBottomBar = rootView;
        this.buttonSave = buttonSave;
        this.vendorLogoBottomBar = vendorLogoBottomBar;
        this.vendorsSubtext = vendorsSubtext;
    }
}

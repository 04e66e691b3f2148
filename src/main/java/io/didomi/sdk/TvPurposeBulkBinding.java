/*
 * Binds the TV bulk purpose row, whose ConstraintLayout root holds a DidomiTVSwitch and two
 * TextViews for status and title. inflate inflates without attaching, adds the view to the parent
 * only on request, and delegates to bind. bind finds the switch, status and title in that order
 * and throws a NullPointerException with the resource name of the first one that is absent.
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

import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public final class TvPurposeBulkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout ctvPurposeBulkContainer;

    /**
     * Because the field is typed DidomiTVSwitch, the layout must declare that class for this id;
     * findChildViewById is generic, so any other widget type fails with ClassCastException at the
     * assignment.
     */
    @NonNull
    public final DidomiTVSwitch switchCtvPurposeBulk;

    @NonNull
    public final TextView textCtvPurposeBulkStatus;

    @NonNull
    public final TextView textCtvPurposeBulkTitle;

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return ctvPurposeBulkContainer;
    }

    @NonNull
    public static TvPurposeBulkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_bulk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeBulkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The switch is checked first, so a row missing the switch and both texts reports only
            // the switch id.
            id = R.id.switch_ctv_purpose_bulk;
            DidomiTVSwitch switch_ctv_purpose_bulk = ViewBindings.findChildViewById(rootView, id);
            if (switch_ctv_purpose_bulk == null) {
                break missingId;
            }

            id = R.id.text_ctv_purpose_bulk_status;
            TextView text_ctv_purpose_bulk_status = ViewBindings.findChildViewById(rootView, id);
            if (text_ctv_purpose_bulk_status == null) {
                break missingId;
            }

            id = R.id.text_ctv_purpose_bulk_title;
            TextView text_ctv_purpose_bulk_title = ViewBindings.findChildViewById(rootView, id);
            if (text_ctv_purpose_bulk_title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new TvPurposeBulkBinding((ConstraintLayout) rootView, switch_ctv_purpose_bulk, text_ctv_purpose_bulk_status, text_ctv_purpose_bulk_title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvPurposeBulkBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DidomiTVSwitch switchCtvPurposeBulk,
            @NonNull TextView textCtvPurposeBulkStatus,
            @NonNull TextView textCtvPurposeBulkTitle) {
        this.ctvPurposeBulkContainer = rootView;
        this.switchCtvPurposeBulk = switchCtvPurposeBulk;
        this.textCtvPurposeBulkStatus = textCtvPurposeBulkStatus;
        this.textCtvPurposeBulkTitle = textCtvPurposeBulkTitle;
    }
}

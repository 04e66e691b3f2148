/*
 * Binds the TV purpose additional-info title layout, whose ConstraintLayout root holds one
 * TextView. inflate creates the view tree unattached, adds it to the parent only when asked, and
 * then hands it to bind. bind looks up the child by id and fails with a NullPointerException that
 * names the missing resource.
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

public final class TvPurposeAdditionalInfoTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout ctvPurposeAdditionalInfoTitleContainer;

    @NonNull
    public final TextView textCtvPurposeAdditionalInfoTitle;

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return ctvPurposeAdditionalInfoTitleContainer;
    }

    @NonNull
    public static TvPurposeAdditionalInfoTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView separately still lets the parent shape the layout
        // params, while leaving attachment to the caller's flag.
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_additional_info_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeAdditionalInfoTitleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path, with id still
        // holding the id of the view that was not found.
        missingId: {
            id = R.id.text_ctv_purpose_additional_info_title;
            TextView text_ctv_purpose_additional_info_title = ViewBindings.findChildViewById(rootView, id);
            if (text_ctv_purpose_additional_info_title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new TvPurposeAdditionalInfoTitleBinding((ConstraintLayout) rootView, text_ctv_purpose_additional_info_title);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvPurposeAdditionalInfoTitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textCtvPurposeAdditionalInfoTitle) {
        this.ctvPurposeAdditionalInfoTitleContainer = rootView;
        this.textCtvPurposeAdditionalInfoTitle = textCtvPurposeAdditionalInfoTitle;
    }
}

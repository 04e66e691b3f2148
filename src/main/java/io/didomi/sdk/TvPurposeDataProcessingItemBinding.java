/*
 * Binds one data-processing entry row on TV, whose LinearLayout root holds an ImageView and a
 * TextView. inflate inflates without attaching, adds the view to the parent on request, and then
 * calls bind. bind looks up the image and then the text by id, and reports the first missing one
 * through a NullPointerException carrying its resource name.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TvPurposeDataProcessingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout containerCtvPurposeDataProcessingItem;

    @NonNull
    public final ImageView imageCtvPurposeDataProcessingItem;

    @NonNull
    public final TextView textCtvPurposeDataProcessingItem;

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return containerCtvPurposeDataProcessingItem;
    }

    @NonNull
    public static TvPurposeDataProcessingItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params; addView below runs only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_data_processing_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeDataProcessingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is checked before the text, so a row lacking both reports the image id.
            id = R.id.image_ctv_purpose_data_processing_item;
            ImageView image_ctv_purpose_data_processing_item = ViewBindings.findChildViewById(rootView, id);
            if (image_ctv_purpose_data_processing_item == null) {
                break missingId;
            }

            id = R.id.text_ctv_purpose_data_processing_item;
            TextView text_ctv_purpose_data_processing_item = ViewBindings.findChildViewById(rootView, id);
            if (text_ctv_purpose_data_processing_item == null) {
                break missingId;
            }

            // Both children are non-null here; a root that is not a LinearLayout throws
            // ClassCastException.
            return new TvPurposeDataProcessingItemBinding((LinearLayout) rootView, image_ctv_purpose_data_processing_item, text_ctv_purpose_data_processing_item);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvPurposeDataProcessingItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageCtvPurposeDataProcessingItem,
            @NonNull TextView textCtvPurposeDataProcessingItem) {
        this.containerCtvPurposeDataProcessingItem = rootView;
        this.imageCtvPurposeDataProcessingItem = imageCtvPurposeDataProcessingItem;
        this.textCtvPurposeDataProcessingItem = textCtvPurposeDataProcessingItem;
    }
}

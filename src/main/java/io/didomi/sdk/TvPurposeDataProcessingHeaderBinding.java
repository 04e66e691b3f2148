/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up. inflate
 * optionally attaches the inflated view, and bind null-checks and casts it.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TvPurposeDataProcessingHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @Override
    @NonNull
    public final TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TvPurposeDataProcessingHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_data_processing_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeDataProcessingHeaderBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with the message
        // rootView before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView; getRoot later
        // returns this same view.
        TextView view = (TextView) rootView;
        return new TvPurposeDataProcessingHeaderBinding(view);
    }

    private TvPurposeDataProcessingHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }
}

/*
 * Binds a layout whose root is a single TextView. bind only null-checks and casts the root, and
 * getRoot returns that same TextView.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TvPurposeDescriptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @Override
    @NonNull
    public final TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TvPurposeDescriptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeDescriptionBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; a root that is not a
        // TextView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView view = (TextView) rootView;
        return new TvPurposeDescriptionBinding(view);
    }

    private TvPurposeDescriptionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }
}

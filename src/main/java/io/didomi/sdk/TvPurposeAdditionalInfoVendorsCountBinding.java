/*
 * Binds the TV vendors-count row of a purpose's additional info. Its LinearLayout root holds a
 * Button, a title TextView and a divider View. inflate builds the tree unattached, adds it to the
 * parent only when asked, and calls bind. bind resolves the three children in a fixed order and
 * returns a binding only when all of them are present.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TvPurposeAdditionalInfoVendorsCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout ctvPurposeAdditionalInfoVendorsCountContainer;

    @NonNull
    public final Button buttonCtvPurposeAdditionalInfoVendorsCount;

    @NonNull
    public final TextView textCtvPurposeAdditionalInfoVendorsCountTitle;

    @NonNull
    public final View viewCtvPurposeDetailDivider;

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return ctvPurposeAdditionalInfoVendorsCountContainer;
    }

    @NonNull
    public static TvPurposeAdditionalInfoVendorsCountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to generate layout params, so the
        // root gets params that fit the parent even before addView.
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_additional_info_vendors_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeAdditionalInfoVendorsCountBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on failure it names the first missing view in
        // the order button, title, divider. For example, a layout lacking both the title and the
        // divider reports the title.
        missingId: {
            id = R.id.button_ctv_purpose_additional_info_vendors_count;
            Button button_ctv_purpose_additional_info_vendors_count = ViewBindings.findChildViewById(rootView, id);
            if (button_ctv_purpose_additional_info_vendors_count == null) {
                break missingId;
            }

            id = R.id.text_ctv_purpose_additional_info_vendors_count_title;
            TextView text_ctv_purpose_additional_info_vendors_count_title = ViewBindings.findChildViewById(rootView, id);
            if (text_ctv_purpose_additional_info_vendors_count_title == null) {
                break missingId;
            }

            id = R.id.view_ctv_purpose_detail_divider;
            View view_ctv_purpose_detail_divider = ViewBindings.findChildViewById(rootView, id);
            if (view_ctv_purpose_detail_divider == null) {
                break missingId;
            }

            // All three children are non-null at this point; the root must be a LinearLayout or
            // the cast throws ClassCastException.
            return new TvPurposeAdditionalInfoVendorsCountBinding((LinearLayout) rootView, button_ctv_purpose_additional_info_vendors_count, text_ctv_purpose_additional_info_vendors_count_title, view_ctv_purpose_detail_divider);
        }
        // The message carries the package-qualified resource name rather than the raw integer, so
        // the missing view can be found in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TvPurposeAdditionalInfoVendorsCountBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button buttonCtvPurposeAdditionalInfoVendorsCount,
            @NonNull TextView textCtvPurposeAdditionalInfoVendorsCountTitle,
            @NonNull View viewCtvPurposeDetailDivider) {
        this.ctvPurposeAdditionalInfoVendorsCountContainer = rootView;
        this.buttonCtvPurposeAdditionalInfoVendorsCount = buttonCtvPurposeAdditionalInfoVendorsCount;
        this.textCtvPurposeAdditionalInfoVendorsCountTitle = textCtvPurposeAdditionalInfoVendorsCountTitle;
        this.viewCtvPurposeDetailDivider = viewCtvPurposeDetailDivider;
    }
}

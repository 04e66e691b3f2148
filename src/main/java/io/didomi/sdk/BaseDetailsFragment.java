package io.didomi.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType;

/**
 * A TV screen of the selected vendor's data processing for one legal type (consent, legitimate
 * interest, additional), opened beside the TV vendor detail; each subclass fills the views in.
 */
public abstract class BaseDetailsFragment extends Fragment {

    private VendorDetailsViewModel model;

    @Nullable
    private TvVendorDataBinding binding;

    @Nullable
    private TvItemSwitchBinding switchBinding;

    public abstract TVDataProcessingLegalType getLegalType();

    /** Inflates the subclass's content, the switch row where it has one. */
    protected abstract void bindViews();

    protected abstract void updateTitle();

    protected abstract void updateDescription();

    public VendorDetailsViewModel getModel() {
        return model;
    }

    public void setModel(VendorDetailsViewModel model) {
        this.model = model;
    }

    @Nullable
    protected TvVendorDataBinding getBinding() {
        return binding;
    }

    @Nullable
    protected TvItemSwitchBinding getSwitchBinding() {
        return switchBinding;
    }

    protected void setSwitchBinding(@Nullable TvItemSwitchBinding switchBinding) {
        this.switchBinding = switchBinding;
    }

    /** The switch row takes the focus, so the remote acts on it at once. */
    protected void initItemView(@NonNull View itemView) {
        itemView.requestFocus();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = TvVendorDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        updateTitle();
        updateDescription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        switchBinding = null;
        binding = null;
    }
}
